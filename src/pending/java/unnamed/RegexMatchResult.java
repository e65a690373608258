/*
 * Match result over a java.util.regex Matcher and the input it searched. The group values are
 * built on first request and cached, and the range turns the matcher's start and end into an
 * end-exclusive range. next starts a fresh matcher on the same input from where this match ended,
 * so each result keeps its own matcher state.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatchResult implements MatchResult {
    public RegexGroupList groupValues;
    public final CharSequence input;
    public final RegexGroupCollection groupCollection;
    public final Matcher matcher;

    public RegexMatchResult(Matcher matcher, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "input");
        this.matcher = matcher;
        this.input = charSequence;
        this.groupCollection = new RegexGroupCollection(this);
    }

    public final List getGroupValues() {
        if (this.groupValues == null) {
            // Built on the first call and reused afterwards.
            this.groupValues = new RegexGroupList(this);
        }
        RegexGroupList regexGroupList = this.groupValues;
        Intrinsics.checkNotNull(regexGroupList);
        return regexGroupList;
    }

    public final IntRange getRange() {
        Matcher matcher = this.matcher;
        // End-exclusive: a match with start 2 and end 5 covers positions 2, 3 and 4.
        return RangeHelpers.until(matcher.start(), matcher.end());
    }

    public final RegexMatchResult next() {
        Matcher matcher = this.matcher;
        // an empty match advances by one so the search does not stall
        int end = matcher.end() + (matcher.end() != matcher.start() ? 0 : 1);
        CharSequence charSequence = this.input;
        // An empty match at 4 in "abcd" gives end 5, past length 4, so there is nothing left to
        // search and the result is null.
        if (end <= charSequence.length()) {
            Matcher matcher2 = matcher.pattern().matcher(charSequence);
            Intrinsics.checkNotNullExpressionValue(matcher2, "matcher(...)");
            // find(end) resets the matcher and searches from end; if nothing is found, null is
            // returned as well.
            if (matcher2.find(end)) {
                return new RegexMatchResult(matcher2, charSequence);
            }
            return null;
        }
        return null;
    }
}
