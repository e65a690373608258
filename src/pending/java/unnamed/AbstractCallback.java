/*
 * Abstract class with no members of its own that implements CallbackContract.
 */
package unnamed;

public abstract class AbstractCallback implements CallbackContract {}
