/*
 * Declares a callable that takes eight untyped arguments and returns an untyped result.
 */
package unnamed;

public interface EightArgFunction extends Function3Base {

    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth);
}
