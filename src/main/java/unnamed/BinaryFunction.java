/*
 * Two-argument function contract whose invoke takes and returns untyped objects.
 */
package unnamed;

public interface BinaryFunction extends Function3Base {

    public abstract Object invoke(Object param1, Object param2);
}
