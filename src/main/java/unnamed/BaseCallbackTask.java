/*
 * Abstract base that adds no members of its own to Result2.
 */
package unnamed;

public abstract class BaseCallbackTask extends Result2 {
}
