package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class MatchGroup {
    public final IntRange range;
    public final String value;

    public MatchGroup(String value, IntRange range) {
        this.value = value;
        this.range = range;
    }

    /**
     * Equal only when both value and range match, in line with hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MatchGroup)) return false;
        MatchGroup matchGroup = (MatchGroup) other;
        return Intrinsics.areEqual(this.value, matchGroup.value) && Intrinsics.areEqual(this.range, matchGroup.range);
    }

    public int hashCode() {
        // Both fields are dereferenced, so hashCode needs value and range non-null.
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
