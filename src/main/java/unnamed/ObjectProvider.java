/*
 * Supplier-style contract whose apply takes no arguments and returns an Object.
 */
package unnamed;

public interface ObjectProvider {
    Object apply();
}
