/*
 * Encodes an algorithm, a key as an octet string and an optional version into one ASN.1 sequence.
 */
package unnamed;

import java.math.BigInteger;

public final class AsnSequence extends ASN1Object {
    public static final BigInteger ONE = BigInteger.valueOf(1);

    public EncryptedKeyInfo algorithm;
    public byte[] keyBytes;
    public BigInteger version;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector seq = new ASN1EncodableVector(3);
        seq.add(algorithm);
        seq.add(new OctetStringValue(keyBytes, 0));
        // A version equal to 1 is left out of the encoding; a null version throws
        // NullPointerException here.
        if (!version.equals(ONE)) {
            seq.add(new ASN1Integer(version));
        }
        EncodableSequence sequence = new EncodableSequence(seq, 0);
        sequence.cachedLength = -1;
        return sequence;
    }
}
