/*
 * Interface that adds no members to MarkerInterface.
 */
package unnamed;

public interface MarkerInterface2 extends MarkerInterface {
}
