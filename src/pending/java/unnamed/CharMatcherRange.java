/*
 * Matches a single character against two stored characters. Kind 0 treats them as an inclusive
 * range; any other kind matches only the two characters themselves. For example, ('a', 'z', 0)
 * matches 'm', while ('a', 'z', 1) matches only 'a' or 'z'.
 */
package unnamed;

public final class CharMatcherRange extends CharFilter {
    public final int kind;
    public final char lowerBound;
    public final char upperBound;

    public CharMatcherRange(char first, char second, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.lowerBound = first;
                this.upperBound = second;
                return;
            default:
                // Every kind except 1, including the range kind 0, requires the second character
                // to be no lower than the first, and fails the argument check otherwise.
                ArgumentChecks.checkArgument(second >= first);
                this.lowerBound = first;
                this.upperBound = second;
                return;
        }
    }

    @Override
    public final boolean matches(char c) {
        switch (this.kind) {
            case 0:
                return this.lowerBound <= c && c <= this.upperBound;
            default:
                // Every kind other than 0 is compared against the two stored characters only, so
                // the text form below lists just those two.
                return c == this.lowerBound || c == this.upperBound;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "CharMatcher.inRange('" + CharFormatting.describe(this.lowerBound) + "', '" + CharFormatting.describe(this.upperBound) + "')";
            default:
                return "CharMatcher.anyOf(\"" + CharFormatting.describe(this.lowerBound) + CharFormatting.describe(this.upperBound) + "\")";
        }
    }
}
