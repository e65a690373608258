/*
 * Something that yields an object each time poll is called.
 */
package unnamed;

public abstract interface Pollable {
   Object poll();
}
