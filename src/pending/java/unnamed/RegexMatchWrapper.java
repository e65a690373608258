/*
 * Wraps a java.util.regex Matcher as a MatchResultBase.
 */
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatchWrapper extends MatchResultBase {
    public final Matcher matcher;

    public RegexMatchWrapper(Matcher matcher) {
        // Throws at once if matcher is null.
        matcher.getClass();
        this.matcher = matcher;
    }
}
