/*
 * Read-only list view over a regex match's capture groups, where index 0 is the whole match.
 * Groups that did not participate read as empty strings rather than null. Lookup methods accept
 * only strings and answer false or -1 for anything else.
 */
package unnamed;

public final class RegexGroupList extends AbstractGroupList {
    public final RegexMatchResult matcher;

    public RegexGroupList(RegexMatchResult regexMatchResult) {
        super();
        this.matcher = regexMatchResult;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof String) {
            return super.contains((String) obj);
        }
        return false;
    }

    /**
     * For example, "(a)(b)?" matching "a" gives size 3, with get(2) returning "" because group 2
     * did not take part.
     */
    @Override
    public final Object get(int i) {
        String group = this.matcher.matcher.group(i);
        return group == null ? "" : group;
    }

    @Override
    public final int getSize() {
        // The +1 counts group 0, the whole match, in addition to the pattern's capturing groups.
        return this.matcher.matcher.groupCount() + 1;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof String) {
            return super.indexOf((String) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof String) {
            return super.lastIndexOf((String) obj);
        }
        return -1;
    }
}
