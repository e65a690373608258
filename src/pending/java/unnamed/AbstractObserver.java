/*
 * Abstract base that implements ObserverType and declares no members of its own.
 */
package unnamed;

public abstract class AbstractObserver implements ObserverType {
}
