/*
 * Abstract subclass of CompositeExceptions that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBaseRecord extends CompositeExceptions {
}
