/*
 * Immutable holder pairing one boolean with one int, both set once in the constructor.
 */
package unnamed;

public final class BooleanIntPair {
    public final boolean first;
    public final int second;

    public BooleanIntPair(boolean z, int i) {
        this.first = z;
        this.second = i;
    }
}
