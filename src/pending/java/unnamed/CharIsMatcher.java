/*
 * Matches exactly one character, replaces each of its occurrences with a dot, and describes itself
 * as CharMatcher.is('x') through CharFormatter.
 */
package unnamed;

public final class CharIsMatcher extends i40 {

    public final char match;

    public CharIsMatcher(char match) {
        this.match = match;
    }

    @Override
    public final boolean matches(char c) {
        return c == match;
    }

    @Override
    public final String replaceWithDot(String sequence) {
        return sequence.toString().replace(match, '.');
    }

    @Override
    public final String toString() {
        return "CharMatcher.is('" + CharFormatter.format(match) + "')";
    }
}
