/*
 * Implemented by anything that can report a count as an int.
 */
package unnamed;

public abstract interface Countable {
   int count();
}
