/*
 * Abstract subclass of Gf2mArithmetic that adds no members of its own.
 */
package unnamed;

public abstract class SharedBase extends Gf2mArithmetic {}
