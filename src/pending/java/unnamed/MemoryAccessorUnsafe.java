/*
 * Byte, boolean, float and double access on an object plus offset, built on the Unsafe passed to
 * jq4. Byte and boolean reads and writes go to MemoryUtil's big- or little-endian helper as
 * IS_BIG_ENDIAN selects; float and double values are converted to and from raw bits and passed
 * through i, k, r and s. Methods whose first parameter is a raw long address throw
 * UnsupportedOperationException, and for every method here both kinds behave the same.
 */
package unnamed;

import sun.misc.Unsafe;

public final class MemoryAccessorUnsafe extends jq4 {
    /**
     * Chosen at construction and read by each method's switch.
     */
    public final int kind;

    public MemoryAccessorUnsafe(Unsafe unsafe, int i) {
        super(unsafe);
        this.kind = i;
    }

    /**
     * Copying from a raw address into target is not supported for either kind.
     */
    @Override
    public final void c(long address, byte[] target, long offset, long length) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();

            default:
            throw new UnsupportedOperationException();
        }
    }

    /**
     * A boolean is read as one byte, and any nonzero byte counts as true.
     */
    @Override
    public final boolean d(Object obj, long j) {
        switch (this.kind) {
            case 0:
                return MemoryUtil.IS_BIG_ENDIAN ? MemoryUtil.getByteBigEndian(obj, j) != 0 : MemoryUtil.getByteLittleEndian(obj, j) != 0;

            default:
                return MemoryUtil.IS_BIG_ENDIAN ? MemoryUtil.getByteBigEndian(obj, j) != 0 : MemoryUtil.getByteLittleEndian(obj, j) != 0;
        }
    }

    @Override
    public final byte e(long address) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();

            default:
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final byte f(Object obj, long j) {
        switch (this.kind) {
            case 0:
                return MemoryUtil.IS_BIG_ENDIAN ? MemoryUtil.getByteBigEndian(obj, j) : MemoryUtil.getByteLittleEndian(obj, j);

            default:
                return MemoryUtil.IS_BIG_ENDIAN ? MemoryUtil.getByteBigEndian(obj, j) : MemoryUtil.getByteLittleEndian(obj, j);
        }
    }

    /**
     * Reinterprets the 64-bit value k gives for the same object and offset as a double's bits,
     * with no numeric conversion.
     */
    @Override
    public final double g(Object obj, long j) {
        switch (this.kind) {
            case 0:
                return Double.longBitsToDouble(k(obj, j));

            default:
                return Double.longBitsToDouble(k(obj, j));
        }
    }

    /**
     * Same for float, using the 32-bit value from i.
     */
    @Override
    public final float h(Object obj, long j) {
        switch (this.kind) {
            case 0:
                return Float.intBitsToFloat(i(obj, j));

            default:
                return Float.intBitsToFloat(i(obj, j));
        }
    }

    @Override
    public final long j(long address) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();

            default:
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Stores true as byte 1 and false as 0, which d reads back unchanged.
     */
    @Override
    public final void n(Object obj, long j, boolean z) {
        switch (this.kind) {
            case 0:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    MemoryUtil.putByteBigEndian(obj, j, (byte)(z?1:0));
                } else {
                    MemoryUtil.putByteLittleEndian(obj, j, (byte)(z?1:0));
                }
                return;

            default:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    MemoryUtil.putByteBigEndian(obj, j, (byte)(z?1:0));
                } else {
                    MemoryUtil.putByteLittleEndian(obj, j, (byte)(z?1:0));
                }
                return;
        }
    }

    @Override
    public final void o(Object obj, long j, byte b) {
        switch (this.kind) {
            case 0:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    MemoryUtil.putByteBigEndian(obj, j, b);
                } else {
                    MemoryUtil.putByteLittleEndian(obj, j, b);
                }
                return;

            default:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    MemoryUtil.putByteBigEndian(obj, j, b);
                } else {
                    MemoryUtil.putByteLittleEndian(obj, j, b);
                }
                return;
        }
    }

    /**
     * Writes the double's bit pattern through s; doubleToLongBits turns every NaN into one
     * canonical pattern.
     */
    @Override
    public final void p(Object obj, long j, double d) {
        switch (this.kind) {
            case 0:
                s(obj, j, Double.doubleToLongBits(d));
                return;

            default:
                s(obj, j, Double.doubleToLongBits(d));
                return;
        }
    }

    /**
     * Same for float through r; floatToIntBits also canonicalizes NaN.
     */
    @Override
    public final void q(Object obj, long j, float f) {
        switch (this.kind) {
            case 0:
                r(obj, j, Float.floatToIntBits(f));
                return;

            default:
                r(obj, j, Float.floatToIntBits(f));
                return;
        }
    }

    @Override
    public final boolean v() {
        switch (this.kind) {
            case 0:
            return false;

            default:
            return false;
        }
    }
}
