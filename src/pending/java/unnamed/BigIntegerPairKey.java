/*
 * A key built from an int weight and two BigIntegers. It compares and hashes on all three fields.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerPairKey
    implements KeyParameters
{

    public final BigInteger keySize;
    public final BigInteger value;
    public final int weight;

    public BigIntegerPairKey(int weight, BigInteger value, BigInteger keySize)
    {
        this.keySize = keySize;
        this.value = value;
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(!(obj instanceof BigIntegerPairKey))
            return false;
        BigIntegerPairKey other = (BigIntegerPairKey)obj;
        return other.value.equals(value) && other.keySize.equals(keySize) && other.weight == weight;
    }

    @Override
    public final int hashCode()
    {
        // The hash is the XOR of the two BigInteger hashes plus the weight. It uses the same
        // fields as equals, so equal keys hash alike. A null value or keySize throws
        // NullPointerException here and in equals.
        return (value.hashCode() ^ keySize.hashCode()) + weight;
    }
}
