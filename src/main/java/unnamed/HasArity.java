/*
 * Adds to Function3Base an int-valued getArity accessor for implementers to supply.
 */
package unnamed;

public interface HasArity extends Function3Base {
    int getArity();
}
