package unnamed;

public final class FloatRange implements ClosedRange {
    public final float start;
    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public final boolean isEmptyRange() {
        return !(this.start <= this.endInclusive);
    }

    public final boolean lessThanOrEqual(Comparable rangeBound, Comparable value) {
        return ((Number) rangeBound).floatValue() <= ((Number) value).floatValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatRange) {
            if (!isEmptyRange() || !((FloatRange) obj).isEmptyRange()) {
                FloatRange floatRange = (FloatRange) obj;
                if (this.start != floatRange.start || this.endInclusive != floatRange.endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final Comparable getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public final Comparable getStart() {
        return this.start;
    }

    @Override
    public final int hashCode() {
        return isEmptyRange() ? -1 : Float.floatToIntBits(this.start) * 31 + Float.floatToIntBits(this.endInclusive);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
