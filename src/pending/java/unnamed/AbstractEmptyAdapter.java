/*
 * Abstract base declaring jc1, leaving all of its members to subclasses.
 */
package unnamed;

public abstract class AbstractEmptyAdapter implements jc1 {
}
