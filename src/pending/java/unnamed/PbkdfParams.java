/*
 * Holds a salt and a round count. getInstance reads both from an ASN.1 sequence, and
 * toASN1Primitive writes them back.
 */
package unnamed;

/**
 * Salt and cost parameters, encoded as a sequence of the salt and an
 * optional cost that is left out when it equals the default of 12.
 */
public final class PbkdfParams
    extends ASN1Object
{
    public byte[] salt;
    public int rounds;

    public PbkdfParams()
    {

    }

    public PbkdfParams(byte[] salt, int rounds)
    {
        this.salt = ByteUtils.clone(salt);
        this.rounds = rounds;
    }

    public static PbkdfParams getInstance(Object o)
    {
        // An existing instance is returned as is, null gives null, and anything else is parsed as
        // a sequence.
        if (o instanceof PbkdfParams)
        {
            return (PbkdfParams)o;
        }

        if (o != null)
        {
            ASN1Sequence seq = ASN1Sequence.getInstance(o);

            PbkdfParams pbkdfParams = new PbkdfParams();

            pbkdfParams.salt = ASN1OctetString.getInstance(seq.getObjectAt(0)).string;
            // A one-element sequence gives the default of 12 rounds. intValueExact fails when the
            // encoded value does not fit in an int.
            pbkdfParams.rounds = (seq.size() == 2) ? ASN1Integer.getInstance(seq.getObjectAt(1)).intValueExact() : 12;
            return pbkdfParams;
        }

        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(new Asn1StreamParser(salt, 0));

        // Leaving out the default keeps the encoding round-trip exact: rounds 12 encode as a
        // one-element sequence and decode back to 12, while 14 adds a second element.
        if (rounds != 12)
        {
            v.add(new ASN1Integer(rounds));
        }

        DerSequence seq = new DerSequence(v, 0);
        seq.contentsLength = -1;
        return seq;
    }

}
