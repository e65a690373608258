/*
 * Abstract base declaring Contract, leaving all of its members to subclasses.
 */
package unnamed;

public abstract class AbstractContractAdapter implements Contract {
}
