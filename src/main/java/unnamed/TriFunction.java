/*
 * A function of three untyped arguments returning one untyped result.
 */
package unnamed;

public interface TriFunction extends Function3Base {
    Object invoke(Object p0, Object p1, Object p2);
}
