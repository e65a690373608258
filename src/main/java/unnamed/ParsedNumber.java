package unnamed;

public final class ParsedNumber {
    public final long value;
    public final int endIndex;

    public ParsedNumber(long v, int nextIndex) {
        value = v;
        endIndex = nextIndex;
    }

    /** Parses the decimal digits starting at index; endIndex is the position after the last digit. */
    public static ParsedNumber parseNonNegative(int index, int end, String q) {
        if (index >= end) return null;

        long v = 0;
        int i;
        for (i = index; ; i++) {
            if (i >= end) {
                if (i == index) return null;
                break;
            }

            int c = q.charAt(i);
            // Parsing stops at the first non-digit, and a missing first digit gives null.
            if (c < '0' || c > '9') {
                if (i == index) return null;
                break;
            }

            v = 10 * v + (c - '0');
            // The bound is checked after every digit, so the long never overflows; "2147483648"
            // yields null.
            if (v > Integer.MAX_VALUE) return null;

        }
        return new ParsedNumber(v, i);
    }
}
