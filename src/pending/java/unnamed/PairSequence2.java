/*
 * ASN.1 sequence of exactly two elements: an algorithm identifier followed by an octet value.
 * Instances come from parsing an existing sequence or from constructors that wrap raw bytes or
 * another object's encoding. Encoding writes the two fields back in the same order. getEncoded
 * parses the stored octets as an ASN.1 primitive.
 */
package unnamed;

import java.util.Enumeration;

public final class PairSequence2 extends ASN1Object {

    public AlgorithmIdentifier identifier;
    public SessionSource value;

    public static PairSequence2 getInstance(Object o) {
        if (o instanceof PairSequence2) {
            return (PairSequence2) o;
        }
        if (o != null) {
            ASN1Sequence seq = ASN1Sequence.getInstance(o);
            PairSequence2 pairSequence = new PairSequence2();
            // Any size other than two throws, with the actual size in the message. The reads below
            // rely on this to take the identifier first and then the value.
            if (seq.size() != 2) {
                throw new IllegalArgumentException(StringBuilderHelpers.appendSize(seq, new StringBuilder("Bad sequence size: ")));
            }
            Enumeration e = seq.getObjects();
            pairSequence.identifier = AlgorithmIdentifier.getInstance(e.nextElement());
            pairSequence.value = SessionSource.getInstance(e.nextElement());
            return pairSequence;
        }
        return null;
    }

    public PairSequence2(AlgorithmIdentifier identifier, SessionSource value) {
        this.value = value;
        this.identifier = identifier;
    }

    public PairSequence2(AlgorithmIdentifier identifier, ASN1Type encodable) {
        // Stores the encoded bytes of the object's primitive form as the octet value.
        this.value = new SessionHelper(encodable.toPrimitive().getEncoded(), 0);
        this.identifier = identifier;
    }

    public PairSequence2(AlgorithmIdentifier identifier, byte[] octets) {
        this.value = new SessionHelper(octets, 0);
        this.identifier = identifier;
    }

    public PairSequence2() {}

    @Override
    public final ASN1Primitive toPrimitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(this.identifier);
        v.add(this.value);
        EncodableSequence sequenceEncodable = new EncodableSequence(v, 0);
        sequenceEncodable.cachedLength = -1;
        return sequenceEncodable;
    }

    public final ASN1Primitive getEncoded() {
        return ASN1Primitive.fromByteArray(this.value.getOctets());
    }
}
