/*
 * Holds the two strings copied from a source pair at construction.
 */
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(StringPairSource sp) {
        this.first = sp.first;
        this.second = sp.second;
    }
}
