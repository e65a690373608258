/*
 * Abstract type that joins the StreamListener and Releasable contracts and adds no members of its
 * own.
 */
package unnamed;

public abstract class BaseSourceHolder implements StreamListener, Releasable {
}
