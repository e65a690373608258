/*
 * Function contract that takes one argument and returns a result.
 */
package unnamed;

public interface SingleArgFunction extends Function3Base {
    Object invoke(Object firstArg);
}
