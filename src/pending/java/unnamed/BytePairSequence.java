/*
 * Models an ASN.1 sequence of a version integer followed by two octet strings. It can be built
 * from two byte arrays or parsed from a sequence, and it encodes back in the same layout.
 */
package unnamed;

/**
 * A version 0 sequence holding two octet strings.
 */
public final class BytePairSequence
    extends ASN1Object
{
    public final byte[] k0;
    public final byte[] k1;

    public BytePairSequence(byte[] k0, byte[] k1)
    {
        // The arrays are cloned, so later changes by the caller do not affect this object.
        this.k0 = ByteUtils.clone(k0);
        this.k1 = ByteUtils.clone(k1);
    }

    public BytePairSequence(ASN1Sequence sequence)
    {
        // Element 0 must be the integer 0. Any other version throws IllegalArgumentException
        // before the octet strings are read.
        if (ASN1Integer.getInstance(sequence.getObjectAt(0)).hasValue(0))
        {
            k0 = ByteUtils.clone(ASN1OctetString.getInstance(sequence.getObjectAt(1)).string);
            k1 = ByteUtils.clone(ASN1OctetString.getInstance(sequence.getObjectAt(2)).string);
        }
        else
        {
            throw new IllegalArgumentException("unknown version of sequence");
        }
    }

    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector((byte) 0, 0);

        // The version 0 is written first, matching what the parsing constructor requires, followed
        // by k0 and then k1.
        v.add(new ASN1Integer(0L));
        v.add(new Asn1StreamParser(k0, 0));
        v.add(new Asn1StreamParser(k1, 0));

        DerSequence seq = new DerSequence(v, 0);
        seq.contentsLength = -1;
        return seq;
    }
}
