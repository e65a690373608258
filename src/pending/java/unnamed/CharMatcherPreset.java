/*
 * Two fixed character matchers chosen by mode: mode 0 matches characters 0 through 127, and mode 1
 * matches none. The none preset answers the search and bulk methods directly with constant results
 * and no scan. Mode 0 defers those methods to NamedItem. The string given to the superclass is the
 * preset's display name.
 */
package unnamed;

public final class CharMatcherPreset extends NamedItem {
    public static final CharMatcherPreset ASCII = new CharMatcherPreset("CharMatcher.ascii()", 0);
    public static final CharMatcherPreset NONE = new CharMatcherPreset("CharMatcher.none()", 1);
    public final int mode;

    public CharMatcherPreset(String str, int i) {
        super(str);
        this.mode = i;
    }

    @Override
    public int indexIn(String sequence) {
        switch (this.mode) {
            case 1:
                // getClass() is called only so that a null sequence throws before -1 is returned.
                sequence.getClass();
                return -1;
            default:
                return super.indexIn(sequence);
        }
    }

    @Override
    public int indexIn(String sequence, int i) {
        switch (this.mode) {
            case 1:
                // The start index is still passed with the length to
                // PointTable.checkPositionIndex, even though the result is always -1.
                PointTable.checkPositionIndex(i, sequence.length());
                return -1;
            default:
                return super.indexIn(sequence, i);
        }
    }

    @Override
    public final boolean matches(char c) {
        switch (this.mode) {
            case 0:
                // Example: 'A' (65) matches, while 'é' (233) does not.
                return c <= 127;
            default:
                return false;
        }
    }

    @Override
    public boolean matchesAllOf(String sequence) {
        switch (this.mode) {
            case 1:
                // When nothing can match, only the empty string has all of its characters matched.
                return sequence.length() == 0;
            default:
                return super.matchesAllOf(sequence);
        }
    }

    @Override
    public boolean matchesNoneOf(String sequence) {
        switch (this.mode) {
            case 1:
                sequence.getClass();
                // Every sequence has no matching characters, but a null sequence still throws.
                return true;
            default:
                return super.matchesNoneOf(sequence);
        }
    }

    @Override
    public String removeFrom(String string) {
        switch (this.mode) {
            case 1:
                // Nothing is removed, so the input string comes back unchanged.
                return string.toString();
            default:
                return super.removeFrom(string);
        }
    }
}
