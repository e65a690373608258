/*
 * Adds a no-argument invoke returning Object to the Function3Base type.
 */
package unnamed;

public interface ThrowingSupplier extends Function3Base {
    Object invoke();
}
