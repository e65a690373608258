/*
 * Declares a callable that takes five untyped arguments and returns an untyped result.
 */
package unnamed;

public interface FiveArgFunction extends Function3Base {
   Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4);
}
