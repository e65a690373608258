/*
 * Empty abstract base that declares Callback for subclasses to implement.
 */
package unnamed;

public abstract class BaseCallbackHolder implements Callback {

}
