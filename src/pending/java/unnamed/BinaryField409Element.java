/*
 * Element of the binary field GF(2^409), stored as seven 64-bit limbs with limb 0 holding the
 * lowest bits, so 448 bits of storage hold at most 409 significant ones. Addition is XOR. Products
 * and squares are first formed in a wide buffer by Gf2mArithmetic and then reduced back to seven
 * limbs. Each operation builds a new element for its result.
 */
package unnamed;

import java.math.BigInteger;

public final class BinaryField409Element extends BinaryFieldElement {
    /**
     * Holds seven limbs, least significant first; the long[] constructor stores the array it
     * receives without copying, so changing that array afterward changes this element.
     */
    public final long[] limbs;

    public BinaryField409Element(BigInteger bigInteger) {
        super(9);
        // Only values from 0 to 2^409 − 1 are accepted; null and negative values are rejected with
        // the same message.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 409) {
            throw new IllegalArgumentException("x value invalid for SecT409FieldElement");
        }
        this.limbs = CoroutineBuilders.fromBigInteger(409, bigInteger);
    }

    @Override
    public final boolean testBitZero() {
        return (this.limbs[0] & 1) != 0;
    }

    @Override
    public final BigInteger toBigInteger() {
        // The 56 bytes hold all seven limbs. Limb i goes to offset (6 − i)·8, so limb 0 fills the
        // last eight bytes, which BigInteger(1, …) reads as the low end. Zero limbs are skipped
        // because the array starts zeroed.
        byte[] bytes = new byte[56];
        for (int i = 0; i < 7; i++) {
            long limb = this.limbs[i];
            if (limb != 0) {
                AssetFileReader.putLong(bytes, (6 - i) << 3, limb);
            }
        }
        return new BigInteger(1, bytes);
    }

    @Override
    public final int getFieldSize() {
        return 409;
    }

    /**
     * Starts from x and runs 204 passes (i = 1, 3, …, 407), each squaring twice and adding x
     * again. The result is x + x^4 + x^16 + … + x^(4^204), the half-trace sum for the odd degree
     * 409.
     */
    @Override
    public final CoroutineBuilders halfTrace() {
        int i;
        long[] result = new long[7];
        long[] wide = new long[13];
        result[0] = this.limbs[0];
        result[1] = this.limbs[1];
        result[2] = this.limbs[2];
        result[3] = this.limbs[3];
        result[4] = this.limbs[4];
        result[5] = this.limbs[5];
        result[6] = this.limbs[6];
        for (i = 1; i < 409; i += 2) {
            Gf2mArithmetic.squareWide(result, wide);
            Gf2mArithmetic.reduce(wide, result);
            Gf2mArithmetic.squareWide(result, wide);
            Gf2mArithmetic.reduce(wide, result);
            result[0] = result[0] ^ this.limbs[0];
            result[1] = result[1] ^ this.limbs[1];
            result[2] = result[2] ^ this.limbs[2];
            result[3] = result[3] ^ this.limbs[3];
            result[4] = result[4] ^ this.limbs[4];
            result[5] = result[5] ^ this.limbs[5];
            result[6] = result[6] ^ this.limbs[6];
        }
        return new BinaryField409Element(result);
    }

    @Override
    public final boolean isTu3() {
        return true;
    }

    @Override
    public final int trace() {
        return ((int) this.limbs[0]) & 1;
    }

    /**
     * Looks for a nonzero limb first; an all-zero element has no inverse and ends in
     * IllegalStateException. For a nonzero element, x^(2^409 − 2) = x⁻¹ is built as a growing run
     * of one-bits in the exponent: 1, 2, 3, 6, 12, then 24 (kept in t3), then 48, 96, 192 and 384
     * above it. The last multiply by t3 fills the low 24 bits, setting exponent bits 1 to 408.
     */
    @Override
    public final CoroutineBuilders invert() {
        long[] result = new long[7];
        long[] source = this.limbs;
        for (int i = 0; i < 7; i++) {
            if (source[i] != 0) {
                long[] t1 = new long[7];
                long[] t2 = new long[7];
                long[] t3 = new long[7];
                long[] wide = new long[13];
                Gf2mArithmetic.squareWide(source, wide);
                Gf2mArithmetic.reduce(wide, t1);
                Gf2mArithmetic.squareN(1, t1, t2);
                Gf2mArithmetic.multiply(t1, t2, t1);
                Gf2mArithmetic.squareN(1, t2, t2);
                Gf2mArithmetic.multiply(t1, t2, t1);
                Gf2mArithmetic.squareN(3, t1, t2);
                Gf2mArithmetic.multiply(t1, t2, t1);
                Gf2mArithmetic.squareN(6, t1, t2);
                Gf2mArithmetic.multiply(t1, t2, t1);
                Gf2mArithmetic.squareN(12, t1, t2);
                Gf2mArithmetic.multiply(t1, t2, t3);
                Gf2mArithmetic.squareN(24, t3, t1);
                Gf2mArithmetic.squareN(24, t1, t2);
                Gf2mArithmetic.multiply(t1, t2, t1);
                Gf2mArithmetic.squareN(48, t1, t2);
                Gf2mArithmetic.multiply(t1, t2, t1);
                Gf2mArithmetic.squareN(96, t1, t2);
                Gf2mArithmetic.multiply(t1, t2, t1);
                Gf2mArithmetic.squareN(192, t1, t2);
                Gf2mArithmetic.multiply(t1, t2, t1);
                Gf2mArithmetic.multiply(t1, t3, result);
                return new BinaryField409Element(result);
            }
        }
        throw new IllegalStateException();
    }

    @Override
    public final boolean isOne() {
        long[] x = this.limbs;
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < 7; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isZero() {
        long[] x = this.limbs;
        for (int i = 0; i < 7; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final CoroutineBuilders multiply3(CoroutineBuilders coroutineBuilders) {
        long[] result = new long[7];
        // The argument is cast, so an element of any other class throws ClassCastException.
        Gf2mArithmetic.multiply(this.limbs, ((BinaryField409Element) coroutineBuilders).limbs, result);
        return new BinaryField409Element(result);
    }

    @Override
    public final CoroutineBuilders add(CoroutineBuilders coroutineBuilders) {
        long[] other = ((BinaryField409Element) coroutineBuilders).limbs;
        // Adding in characteristic 2 is limb-wise XOR with no carries, so the same operation also
        // subtracts.
        return new BinaryField409Element(new long[]{this.limbs[0] ^ other[0], this.limbs[1] ^ other[1], this.limbs[2] ^ other[2], this.limbs[3] ^ other[3], this.limbs[4] ^ other[4], this.limbs[5] ^ other[5], this.limbs[6] ^ other[6]});
    }

    /**
     * Plus and minus are the same operation in this field, so this simply delegates.
     */
    @Override
    public final CoroutineBuilders multiplyPlusProduct(CoroutineBuilders coroutineBuilders, CoroutineBuilders coroutineBuilders2, CoroutineBuilders coroutineBuilders3) {
        return multiplyAddProduct(coroutineBuilders, coroutineBuilders2, coroutineBuilders3);
    }

    /**
     * Returns this·a + b·c with a single reduction: both wide products are XORed into one 13-limb
     * sum, which is reduced once. Only 13 of the 14 product limbs are added because each product
     * has degree at most 816, below 13·64 = 832 bits, so limb 13 stays zero.
     */
    @Override
    public final CoroutineBuilders multiplyAddProduct(CoroutineBuilders coroutineBuilders, CoroutineBuilders coroutineBuilders2, CoroutineBuilders coroutineBuilders3) {
        int i;
        long[] multiplier = ((BinaryField409Element) coroutineBuilders).limbs;
        long[] x = ((BinaryField409Element) coroutineBuilders2).limbs;
        long[] y = ((BinaryField409Element) coroutineBuilders3).limbs;
        long[] sum = new long[13];
        long[] self = this.limbs;
        long[] product = new long[14];
        Gf2mArithmetic.multiplyWide(self, multiplier, product);
        for (i = 0; i < 13; i++) {
            sum[i] = sum[i] ^ product[i];
        }
        product = new long[14];
        Gf2mArithmetic.multiplyWide(x, y, product);
        for (i = 0; i < 13; i++) {
            sum[i] = sum[i] ^ product[i];
        }
        long[] result = new long[7];
        Gf2mArithmetic.reduce(sum, result);
        return new BinaryField409Element(result);
    }

    /**
     * Compares all seven limbs from the highest down; only instances of this class can be equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BinaryField409Element)) {
            return false;
        }
        long[] otherLimbs = ((BinaryField409Element) obj).limbs;
        for (int i = 6; i >= 0; i--) {
            if (this.limbs[i] != otherLimbs[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * In characteristic 2, −x = x, so the same object is returned.
     */
    @Override
    public final CoroutineBuilders negate() {
        return this;
    }

    /**
     * Adding 1 flips only bit 0; for example, limbs[0] = 6 becomes 7.
     */
    @Override
    public final CoroutineBuilders addOne() {
        return new BinaryField409Element(new long[]{this.limbs[0] ^ 1, this.limbs[1], this.limbs[2], this.limbs[3], this.limbs[4], this.limbs[5], this.limbs[6]});
    }

    /**
     * Hashes the seven limbs and mixes in a fixed constant, so equal limbs, and therefore equal
     * elements, give equal hashes.
     */
    @Override
    public final int hashCode() {
        return ArrayUtils.hash(this.limbs, 7) ^ 0x3e68e7;
    }

    /**
     * Each limb is split into even-indexed and odd-indexed bits by deinterleave. The low 32 bits
     * of each result form the direct part, and the high 32 bits are gathered into odd0 to odd3 and
     * folded back in with fixed shifts.
     */
    @Override
    public final CoroutineBuilders sqrt() {
        long u0 = Logger2.deinterleave(this.limbs[0]);
        long u1 = Logger2.deinterleave(this.limbs[1]);
        long odd0 = (u0 >>> 32) | (u1 & -4294967296L);
        long u2 = Logger2.deinterleave(this.limbs[2]);
        long u3 = Logger2.deinterleave(this.limbs[3]);
        long odd1 = (u2 >>> 32) | (u3 & -4294967296L);
        long u4 = Logger2.deinterleave(this.limbs[4]);
        long u5 = Logger2.deinterleave(this.limbs[5]);
        long odd2 = (u4 >>> 32) | (u5 & -4294967296L);
        long u6 = Logger2.deinterleave(this.limbs[6]);
        long odd3 = u6 >>> 32;
        long[] result = new long[]{((u1 << 32) | (u0 & 4294967295L)) ^ (odd0 << 44), (((u3 << 32) | (u2 & 4294967295L)) ^ (odd1 << 44)) ^ (odd0 >>> 20), (((u5 << 32) | (u4 & 4294967295L)) ^ (odd2 << 44)) ^ (odd1 >>> 20), ((u6 & 4294967295L) ^ (odd3 << 44)) ^ ((odd2 >>> 20) ^ (odd0 << 13)), (u6 >>> 52) ^ ((odd1 << 13) ^ (odd0 >>> 51)), (odd2 << 13) ^ (odd1 >>> 51), (odd3 << 13) ^ (odd2 >>> 51)};
        return new BinaryField409Element(result);
    }

    /**
     * The element is squared into 13 wide limbs and then reduced to seven.
     */
    @Override
    public final CoroutineBuilders square() {
        long[] result = new long[7];
        long[] source = this.limbs;
        long[] wide = new long[13];
        Gf2mArithmetic.squareWide(source, wide);
        Gf2mArithmetic.reduce(wide, result);
        return new BinaryField409Element(result);
    }

    /**
     * Returns this² + x·y with one reduction; as in multiplyAddProduct, limb 13 of the product is
     * zero and is skipped.
     */
    @Override
    public final CoroutineBuilders squareAddProduct(CoroutineBuilders coroutineBuilders, CoroutineBuilders coroutineBuilders2) {
        long[] x = ((BinaryField409Element) coroutineBuilders).limbs;
        long[] y = ((BinaryField409Element) coroutineBuilders2).limbs;
        long[] sum = new long[13];
        long[] squared = new long[13];
        Gf2mArithmetic.squareWide(this.limbs, squared);
        for (int i = 0; i < 13; i++) {
            sum[i] = sum[i] ^ squared[i];
        }
        long[] product = new long[14];
        Gf2mArithmetic.multiplyWide(x, y, product);
        for (int i2 = 0; i2 < 13; i2++) {
            sum[i2] = sum[i2] ^ product[i2];
        }
        long[] result = new long[7];
        Gf2mArithmetic.reduce(sum, result);
        return new BinaryField409Element(result);
    }

    @Override
    public final CoroutineBuilders squarePow(int i) {
        // A count of zero or less returns this unchanged; otherwise i squarings give x^(2^i), so i
        // = 3 yields x^8.
        if (i < 1) {
            return this;
        }
        long[] result = new long[7];
        Gf2mArithmetic.squareN(i, this.limbs, result);
        return new BinaryField409Element(result);
    }

    /**
     * Computes a / b = a · b⁻¹; a zero divisor fails inside invert with IllegalStateException.
     */
    @Override
    public final CoroutineBuilders divide(CoroutineBuilders coroutineBuilders) {
        return multiply3(coroutineBuilders.invert());
    }

    /**
     * Skips the range check done by the BigInteger constructor; each use in this class passes a
     * new seven-limb array.
     */
    public BinaryField409Element(long[] limbs) {
        super(9);
        this.limbs = limbs;
    }
}
