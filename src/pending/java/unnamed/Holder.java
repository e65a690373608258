/*
 * Immutable wrapper around a single OwnerHolder reference, set at construction.
 */
package unnamed;

public final class Holder {
    public final OwnerHolder owner;

    public Holder(OwnerHolder owner) {
        this.owner = owner;
    }
}
