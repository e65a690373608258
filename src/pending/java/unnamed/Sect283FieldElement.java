/*
 * Represents an element of the binary field of size 283 as five 64-bit limbs, limb 0 holding the
 * lowest bits. It implements the CoroutineBuilders arithmetic by handing the multiply, square and
 * reduce steps to Sect283Field. Addition is plain XOR, so subtraction is the same operation. Every
 * operation writes into fresh arrays and returns a new element; no method here changes an existing
 * element's limbs. Combined operations keep their products unreduced and reduce once at the end.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect283FieldElement extends BinaryFieldElement
{
    /**
     * The methods index 0 to 4 directly, so the array needs at least five entries.
     */
    public final long[] limbs;

    public Sect283FieldElement(BigInteger bigInteger)
    {
        super(9);
        // Rejects null, negative values and anything of 284 bits or more; e.g. 2^283 has bitLength
        // 284 and fails, while 2^283 - 1 passes.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 283)
        {
            throw new IllegalArgumentException("x value invalid for SecT283FieldElement");
        }

        this.limbs = CoroutineBuilders.fromBigInteger(283, bigInteger);
    }

    public Sect283FieldElement(long[] limbs)
    {
        super(9);
        // The array is stored as given, not copied, so the caller must not change it afterwards.
        this.limbs = limbs;
    }

    @Override
    public final int getFieldSize()
    {
        return 283;
    }

    @Override
    public final CoroutineBuilders multiply2(CoroutineBuilders other)
    {
        // other must also be a Sect283FieldElement; any other class throws ClassCastException.
        long[] z = new long[5];
        Sect283Field.multiply(this.limbs, ((Sect283FieldElement)other).limbs, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public final CoroutineBuilders add(CoroutineBuilders other)
    {
        long[] ods = ((Sect283FieldElement)other).limbs;
        long[] ds = this.limbs;
        // Addition XORs each limb, so x + x is zero and no carry or reduction is needed.
        long[] z = {ds[0] ^ ods[0], ds[1] ^ ods[1], ds[2] ^ ods[2], ds[3] ^ ods[3], ds[4] ^ ods[4]};
        return new Sect283FieldElement(z);
    }

    @Override
    public final CoroutineBuilders addOne()
    {
        long[] ds = this.limbs;
        // Flipping bit 0 adds 1; e.g. a limb 0 of 6 becomes 7, and 7 becomes 6.
        long[] z = {ds[0] ^ 1L, ds[1], ds[2], ds[3], ds[4]};
        return new Sect283FieldElement(z);
    }

    @Override
    public final CoroutineBuilders multiplyMinusProduct(CoroutineBuilders b, CoroutineBuilders x, CoroutineBuilders y)
    {
        // subtraction equals addition in characteristic 2
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public final CoroutineBuilders multiplyPlusProduct(CoroutineBuilders b, CoroutineBuilders x, CoroutineBuilders y)
    {
        long[] bds = ((Sect283FieldElement)b).limbs;
        long[] xds = ((Sect283FieldElement)x).limbs;
        long[] yds = ((Sect283FieldElement)y).limbs;

        // Both products stay unreduced and are summed into tt, so one reduce serves this * b + x *
        // y instead of one per product.
        long[] tt = new long[9];
        long[] ab = new long[10];
        Sect283Field.multiplyExt(this.limbs, bds, ab);
        Sect283Field.addExt(tt, ab, tt);

        long[] xy = new long[10];
        Sect283Field.multiplyExt(xds, yds, xy);
        Sect283Field.addExt(tt, xy, tt);

        long[] z = new long[5];
        Sect283Field.reduce(tt, z);

        return new Sect283FieldElement(z);
    }

    @Override
    public final CoroutineBuilders divide(CoroutineBuilders x)
    {
        // For this class, sqrt raises x to 2^283 - 2, which inverts it, so the result is this / x;
        // a zero x throws IllegalStateException there.
        return multiply2(x.sqrt());
    }

    @Override
    public final CoroutineBuilders getSelfInverse()
    {
        return this;
    }

    @Override
    public final int trace()
    {
        // Bit 271 sits in limb 4 at position 271 - 256 = 15, so the result is bit 0 XOR bit 271.
        return (int)(limbs[0] ^ (limbs[4] >>> 15)) & 1;
    }

    @Override
    public final CoroutineBuilders square()
    {
        long[] z = new long[5];
        Sect283Field.square(this.limbs, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public final CoroutineBuilders squareN(int pow)
    {
        // A power of 0 or below returns the element itself without squaring.
        if (pow < 1)
        {
            return this;
        }

        long[] z = new long[5];
        Sect283Field.squareN(pow, this.limbs, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public final CoroutineBuilders squarePlusProduct(CoroutineBuilders x, CoroutineBuilders y)
    {
        long[] lds = ((Sect283FieldElement)x).limbs, rds = ((Sect283FieldElement)y).limbs;

        // Same single-reduction pattern as multiplyPlusProduct, here for this^2 + x * y.
        long[] tt = new long[9];
        long[] sq = new long[9];

        Sect283Field.squareExt(this.limbs, sq);

        Sect283Field.addExt(tt, sq, tt);

        long[] prod = new long[10];

        Sect283Field.multiplyExt(lds, rds, prod);

        Sect283Field.addExt(tt, prod, tt);

        long[] z = new long[5];

        Sect283Field.reduce(tt, z);

        return new Sect283FieldElement(z);
    }

    @Override
    public final int hashCode()
    {
        // Built from the five limbs that equals compares, then XORed with a fixed constant.
        return ByteUtils.hashCode(this.limbs, 5) ^ 0x2b33ab;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof Sect283FieldElement))
        {
            return false;
        }
        Sect283FieldElement o = (Sect283FieldElement)other;
        long[] ds = this.limbs, ods = o.limbs;
        for (int i = 4; i >= 0; --i)
        {
            if (ds[i] != ods[i])
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isOne()
    {
        long[] ds = this.limbs;
        if (ds[0] != 1L)
        {
            return false;
        }
        for (int i = 1; i < 5; ++i)
        {
            if (ds[i] != 0L)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isZero()
    {
        long[] ds = this.limbs;
        for (int i = 0; i < 5; ++i)
        {
            if (ds[i] != 0L)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isOdd()
    {
        return (limbs[0] & 1L) != 0;
    }

    @Override
    public final BigInteger toBigInteger()
    {
        // The 40 bytes hold the limbs big-endian, limb 4 at offset 0 and limb 0 at offset 32. Zero
        // limbs are skipped because the array starts zeroed, and signum 1 keeps the result
        // non-negative.
        byte[] bs = new byte[40];
        for (int i = 0; i < 5; ++i)
        {
            long bi = this.limbs[i];
            if (bi != 0L)
            {
                AssetUtils.longToBigEndian(bs, (4 - i) << 3, bi);
            }
        }
        return new BigInteger(1, bs);
    }

    @Override
    public final CoroutineBuilders halfTrace()
    {
        long[] z = new long[5];
        long[] tt = new long[9];
        long[] ds = this.limbs;
        z[0] = ds[0];
        z[1] = ds[1];
        z[2] = ds[2];
        z[3] = ds[3];
        z[4] = ds[4];
        // Runs 141 times (i = 1, 3, ..., 281); each pass squares twice and adds the input, so z
        // ends as x + x^4 + x^16 + ... + x^(2^282).
        for (int i = 1; i < 283; i += 2)
        {
            Sect283Field.squareExt(z, tt);
            Sect283Field.reduce(tt, z);
            Sect283Field.squareExt(z, tt);
            Sect283Field.reduce(tt, z);
            z[0] ^= ds[0];
            z[1] ^= ds[1];
            z[2] ^= ds[2];
            z[3] ^= ds[3];
            z[4] ^= ds[4];
        }

        return new Sect283FieldElement(z);
    }

    @Override
    public final boolean isTu3()
    {
        return true;
    }

    @Override
    public final CoroutineBuilders sqrt()
    {
        long[] ds = this.limbs;
        boolean anyroots = false;
        for (int i = 0; i < 5; ++i)
        {
            if (ds[i] != 0)
            {
                anyroots = true;
                break;
            }
        }

        // Zero has no inverse, so it is refused before the chain.
        if (!anyroots)
        {
            throw new IllegalStateException();
        }

        {
            long[] tt = new long[5];
            long[] u1 = new long[5];
            long[] zs = new long[5];

            // The addition chain makes u1 or zs hold x^(2^n - 1) for n = 2, 4, 8, 16, 17, 34, 35,
            // 70, 140, 141 and 282. The final square gives x^(2^283 - 2), which equals x^-1
            // because x^(2^283 - 1) = 1 for nonzero x.
            Sect283Field.square(ds, u1);
            Sect283Field.multiply(u1, ds, u1);
            Sect283Field.squareN(2, u1, zs);
            Sect283Field.multiply(zs, u1, zs);
            Sect283Field.squareN(4, zs, u1);
            Sect283Field.multiply(u1, zs, u1);
            Sect283Field.squareN(8, u1, zs);
            Sect283Field.multiply(zs, u1, zs);
            Sect283Field.square(zs, zs);
            Sect283Field.multiply(zs, ds, zs);
            Sect283Field.squareN(17, zs, u1);
            Sect283Field.multiply(u1, zs, u1);
            Sect283Field.square(u1, u1);
            Sect283Field.multiply(u1, ds, u1);
            Sect283Field.squareN(35, u1, zs);
            Sect283Field.multiply(zs, u1, zs);
            Sect283Field.squareN(70, zs, u1);
            Sect283Field.multiply(u1, zs, u1);
            Sect283Field.square(u1, u1);
            Sect283Field.multiply(u1, ds, u1);
            Sect283Field.squareN(141, u1, zs);
            Sect283Field.multiply(zs, u1, zs);
            Sect283Field.square(zs, tt);

            return new Sect283FieldElement(tt);
        }
    }

    @Override
    public final CoroutineBuilders halfTrace2()
    {
        long[] sr = new long[5];
        long[] sp = new long[5];

        long[] ds = this.limbs;

        // The upper 32 bits of each unshuffled limb are packed into sp and multiplied by
        // Sect283Field.ROOT_Z; the lower 32 bits are XORed into that product below.
        long u0 = Logger2.unshuffle(ds[0]);
        long u1 = Logger2.unshuffle(ds[1]);
        sp[0] = (u0 >>> 32) | (u1 & 0xffffffff00000000L);

        long u2 = Logger2.unshuffle(ds[2]);
        long u3 = Logger2.unshuffle(ds[3]);
        sp[1] = (u2 >>> 32) | (u3 & 0xffffffff00000000L);

        long u4 = Logger2.unshuffle(ds[4]);
        sp[2] = u4 >>> 32;

        Sect283Field.multiply(sp, Sect283Field.ROOT_Z, sr);

        sr[0] ^= (u0 & 0xffffffffL) | (u1 << 32);
        sr[1] ^= (u2 & 0xffffffffL) | (u3 << 32);
        sr[2] ^= u4 & 0xffffffffL;

        return new Sect283FieldElement(sr);
    }
}
