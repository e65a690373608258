/*
 * Implements GF(2^571) arithmetic on nine 64-bit limbs, with bit k of the polynomial in bit k%64
 * of limb k/64, so limb 8 uses only bits 512 to 570. Multiplication, squaring and reduction go
 * through SecT571Field; products are built in 18-limb buffers and reduced once before being
 * wrapped in a new element. Because the field has characteristic 2, addition is XOR, negation is
 * the identity and subtraction is the same as addition.
 */
package unnamed;

import java.math.BigInteger;

public final class SecT571FieldElement extends BinaryFieldElement
{
    /**
     * The long[] constructor stores the given array itself, and each arithmetic result built here
     * gets its own fresh array.
     */
    public long[] limbs;

    public SecT571FieldElement(int size)
    {
        super(size);
    }

    public SecT571FieldElement(BigInteger x)
    {
    	super(9);
        // Accepts values from 0 to 2^571 − 1: a 571-bit x passes, and a 572-bit x throws.
        if (x == null || x.signum() < 0 || x.bitLength() > 571)
            throw new IllegalArgumentException("x value invalid for SecT571FieldElement");
        this.limbs = FieldElement.toLimbs(571, x);
    }

    public SecT571FieldElement(long[] limbs)
    {
    	super(9);
        this.limbs = limbs;
    }

    @Override
    public final boolean testBitZero()
    {
        return (this.limbs[0] & 1L) != 0;
    }

    @Override
    public final BigInteger toBigInteger()
    {
        // 72 bytes is 9 limbs times 8 bytes. Limb i goes at offset (8 − i)·8, so limb 8 becomes
        // the leading, most significant bytes, and signum 1 keeps the result non-negative.
        byte[] bs = new byte[72];
        for (int i = 0; i < 9; ++i)
        {
            long x = this.limbs[i];
            if (x != 0L)
            {
                AssetFileReader.writeLongBigEndian(bs, (8 - i) << 3, x);
            }
        }
        return new BigInteger(1, bs);
    }

    @Override
    public final int getFieldSize()
    {
        return 571;
    }

    @Override
    public final FieldElement halfTrace()
    {
        // Starting from z = x, the 285 passes (i = 1, 3, …, 569) each set z to z^4 + x, which
        // yields x + x^4 + x^16 + … + x^(2^570).
        long[] z = new long[9];
        long[] tt = new long[18];
        long[] lx = this.limbs;
        for (int i = 0; i < 9; ++i)
        {
            z[i] = lx[i];
        }
        // Two squarings and an addition of x per step over the odd powers
        for (int i = 1; i < 571; i += 2)
        {
            SecT571Field.squareExt(z, tt);
            SecT571Field.reduce(tt, z);
            SecT571Field.squareExt(z, tt);
            SecT571Field.reduce(tt, z);
            for (int j = 0; j < 9; ++j)
            {
                z[j] ^= lx[j];
            }
        }
        return new SecT571FieldElement(z);
    }

    @Override
    public final FieldElement multiply(FieldElement b)
    {
        long[] z = new long[9];
        SecT571Field.multiply(this.limbs, ((SecT571FieldElement)b).limbs, z);
        return new SecT571FieldElement(z);
    }

    @Override
    public final FieldElement add(FieldElement b)
    {
        long[] z = new long[9];
        SecT571Field.add(this.limbs, ((SecT571FieldElement)b).limbs, z);
        return new SecT571FieldElement(z);
    }

    @Override
    public final FieldElement multiplyMinusProduct(FieldElement b, FieldElement c, FieldElement d)
    {
        // In characteristic 2, x·b − c·d equals x·b + c·d.
        return multiplyPlusProduct(b, c, d);
    }

    @Override
    public final FieldElement multiplyPlusProduct(FieldElement b, FieldElement c, FieldElement d)
    {
        long[] lx = this.limbs;
        long[] lb = ((SecT571FieldElement)b).limbs;
        long[] lc = ((SecT571FieldElement)c).limbs;
        long[] ld = ((SecT571FieldElement)d).limbs;
        long[] tt = new long[18];
        // Both products accumulate unreduced in the 18-limb buffer and are reduced only once, at
        // the end.
        SecT571Field.multiplyAddToExt(lx, lb, tt);
        SecT571Field.multiplyAddToExt(lc, ld, tt);
        long[] z = new long[9];
        SecT571Field.reduce(tt, z);
        return new SecT571FieldElement(z);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof SecT571FieldElement))
        {
            return false;
        }
        long[] lb = ((SecT571FieldElement)obj).limbs;
        for (int i = 8; i >= 0; --i)
        {
            if (this.limbs[i] != lb[i])
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final FieldElement negate()
    {
        // −x equals x here, so the same object is returned.
        return this;
    }

    @Override
    public final FieldElement addOne()
    {
        long[] z = new long[9];
        // Adding 1 flips only the constant-term bit.
        z[0] = this.limbs[0] ^ 1L;
        for (int i = 1; i < 9; ++i)
        {
            z[i] = this.limbs[i];
        }
        return new SecT571FieldElement(z);
    }

    @Override
    public final int hashCode()
    {
        return ArrayUtils.hashLongs(this.limbs, 9) ^ 0x5724cc;
    }

    @Override
    public final boolean hasFastTrace()
    {
        return true;
    }

    @Override
    public final int trace()
    {
        long lx0 = this.limbs[0];
        long lx8 = this.limbs[8];
        // Combines bit 0 with bits 561 and 569, which are bits 49 and 57 of limb 8, and keeps the
        // low bit of the XOR.
        long t = (lx0 ^ (lx8 >>> 49)) ^ (lx8 >>> 57);
        return (int)t & 1;
    }

    @Override
    public final FieldElement invert()
    {
        long[] one = new long[9];
        long[] td = this.limbs;
        // Zero has no inverse, so it throws IllegalStateException.
        if (Gf2mArithmetic.isZero(td))
        {
            throw new IllegalStateException();
        }
        long[] t1 = new long[9];
        long[] t2 = new long[9];
        long[] t3 = new long[9];
        // A fixed chain that computes x^(2^571 − 2), which is the inverse because x^(2^571 − 1) =
        // 1 for nonzero x. With y = x^2 held in t3, t1 becomes y^(2^5−1), then y^(2^10−1), then
        // y^(2^15−1). The multiply after the 15-step squaring stores y^(2^30−1) in t3. The 30-,
        // 60- and 180-step squarings then append shifted copies until t1 =
        // y^((2^30−1)(2^30+…+2^540)), and the final multiply by t3 gives y^(2^570−1).
        SecT571Field.square(td, t3);
        SecT571Field.square(t3, t1);
        SecT571Field.square(t1, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.squareN(2, t1, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.multiply(t1, t3, t1);
        SecT571Field.squareN(5, t1, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.squareN(5, t2, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.squareN(15, t1, t2);
        SecT571Field.multiply(t1, t2, t3);
        SecT571Field.squareN(30, t3, t1);
        SecT571Field.squareN(30, t1, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.squareN(60, t1, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.squareN(60, t2, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.squareN(180, t1, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.squareN(180, t2, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.multiply(t1, t3, one);
        return new SecT571FieldElement(one);
    }

    @Override
    public final boolean isOne()
    {
        if (this.limbs[0] != 1)
        {
            return false;
        }
        for (int i = 1; i < 9; ++i)
        {
            if (this.limbs[i] != 0L)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isZero()
    {
        return Gf2mArithmetic.isZero(this.limbs);
    }

    @Override
    public final FieldElement sqrt()
    {
        long[] c = new long[9];
        long[] a = new long[9];
        long[] b = new long[9];

        // Split each limb into its even-indexed and odd-indexed bits
        int j = 0;
        for (int i = 0; i < 4; ++i)
        {
            long a0 = this.limbs[j++];
            a0 = Logger2.unshuffle(a0);
            long a1 = this.limbs[j++];
            a1 = Logger2.unshuffle(a1);

            // The low halves of limbs 2i and 2i+1 pack into a[i], and their high halves pack into
            // b[i].
            a[i] = (a1 << 32) | (a0 & 0xFFFFFFFFL);
            b[i] = (a0 >>> 32) | (~0xFFFFFFFFL & a1);
        }
        {
            long a0 = this.limbs[j];
            a0 = Logger2.unshuffle(a0);

            // Limb 8 has no partner limb, so its two halves go straight into a[4] and b[4].
            a[4] = a0 & 0xFFFFFFFFL;
            b[4] = a0 >>> 32;
        }

        // Computes c = a + b·ROOT_Z. In characteristic 2, the root of Σc_k z^k is Σc_{2k} z^k +
        // √z·Σc_{2k+1} z^k, which this matches when ROOT_Z holds √z.
        SecT571Field.multiply(b, SecT571Field.ROOT_Z, c);
        SecT571Field.add(c, a, c);
        return new SecT571FieldElement(c);
    }

    @Override
    public final FieldElement square()
    {
        long[] ls = new long[9];
        SecT571Field.square(this.limbs, ls);
        return new SecT571FieldElement(ls);
    }

    @Override
    public final FieldElement squarePlusProduct(FieldElement b, FieldElement c)
    {
        long[] lb = ((SecT571FieldElement)b).limbs;
        long[] lc = ((SecT571FieldElement)c).limbs;
        long[] tt = new long[18];
        long[] lx = this.limbs;
        // tt starts zeroed, so addExt copies x^2 into it before b·c is added; a single reduction
        // then gives x^2 + b·c.
        long[] sq = new long[18];
        SecT571Field.squareExt(lx, sq);
        SecT571Field.addExt(tt, sq, tt);
        SecT571Field.multiplyAddToExt(lb, lc, tt);
        long[] z = new long[9];
        SecT571Field.reduce(tt, z);
        return new SecT571FieldElement(z);
    }

    @Override
    public final FieldElement squarePow(int k)
    {
        // k < 1 means zero squarings, so x is returned unchanged.
        if (k < 1)
        {
            return this;
        }
        long[] z = new long[9];
        SecT571Field.squareN(k, this.limbs, z);
        return new SecT571FieldElement(z);
    }

    @Override
    public final FieldElement divide(FieldElement b)
    {
        return multiply(b.invert());
    }
}
