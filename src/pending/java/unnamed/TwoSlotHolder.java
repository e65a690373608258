/*
 * Mutable KeyParameters holder with public primary and secondary KeyMaterial slots.
 */
package unnamed;

public final class TwoSlotHolder implements KeyParameters {
    public KeyMaterial primary;
    public KeyMaterial secondary;
}
