/*
 * Adds trace and half-trace to un0 elements. Both compute their result by walking the bits of a
 * count from the highest bit downward, combining the running result with results of w0 through c,
 * and mixing in this element on set bits. trace maps the final result to 0 or 1 through T() and
 * Q().
 */
package unnamed;

public abstract class BinaryFieldElement extends un0 {

    @Override
    public un0 C0(un0 other) {
        return c(other);
    }

    /**
     * An even value from I() throws before any work. With I() = 5, n is 3 and bit starts at 1: one
     * pass replaces result by result.w0(2).c(result), then k = 3 is odd, so result becomes
     * result.w0(2).c(this).
     */
    public un0 halfTrace() {
        int m = I();
        if ((m & 1) == 0) {
            throw new IllegalStateException("Half-trace only defined for odd m");
        }
        int n = (m + 1) >>> 1;
        int bit = 31 - Integer.numberOfLeadingZeros(n);
        int k = 1;
        un0 result = this;
        while (bit > 0) {
            result = result.w0(k << 1).c(result);
            bit--;
            k = n >>> bit;
            if ((k & 1) != 0) {
                result = result.w0(2).c(this);
            }
        }
        return result;
    }

    public boolean isSpecializedElement() {
        return this instanceof tu3;
    }

    public BinaryFieldElement(int i) {
        super(i);
    }

    public int trace() {
        int m = I();
        // With m = 5, bit starts at 2. The first pass uses w0(1), and k = 2 is even. The second
        // pass uses w0(2), and k = 5 is odd, so s0().c(this) is applied.
        int bit = 31 - Integer.numberOfLeadingZeros(m);
        int k = 1;
        un0 result = this;
        while (bit > 0) {
            result = result.w0(k).c(result);
            bit--;
            k = m >>> bit;
            if ((k & 1) != 0) {
                result = result.s0().c(this);
            }
        }
        // A result for which neither T() nor Q() holds is treated as an internal error, not a
        // trace value.
        if (result.T()) {
            return 0;
        }
        if (!result.Q()) {
            throw new IllegalStateException("Internal error in trace calculation");
        }
        return 1;
    }
}
