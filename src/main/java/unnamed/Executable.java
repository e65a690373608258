/*
 * Declares one method that performs work and returns its result as an Object.
 */
package unnamed;

public interface Executable {
	Object execute();
}
