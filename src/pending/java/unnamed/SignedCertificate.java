/*
 * Parses an ASN.1 sequence laid out like a certificate body. It keeps the whole sequence as its
 * encoding and stores only the two name fields. The type of the first element shows whether a
 * tagged version is present, and that shifts every later index by one. The other fields, and
 * trailing tagged fields numbered 1 to 3, are parsed but not stored.
 */
package unnamed;

import java.math.BigInteger;

public final class SignedCertificate extends ASN1Object implements CertificateObjectIdentifiers, SignatureObjectIdentifiers {
    public ASN1Sequence root;
    public EntityName signer;
    public EntityName recipient;

    public static SignedCertificate getInstance(final ASN1Primitive o) {
        if (o == null) {
            return null;
        }
        final ASN1Sequence sequence = ASN1Sequence.getInstance(o);
        final SignedCertificate root = new SignedCertificate();
        root.root = sequence;
        int offset;
        // With a tagged version at index 0, offset 0 puts the serial number at index 1. Without
        // one, offset -1 puts the serial number at index 0.
        if (sequence.getObjectAt(0) instanceof TaggedObject) {
            final TaggedObject tagged = (TaggedObject) sequence.getObjectAt(0);
            final ASN1Integer version = (ASN1Integer) ASN1Integer.TYPE.getContextInstance(tagged, true);
            offset = 0;
        } else {
            final BigInteger value = BigInteger.valueOf(0L);
            value.toByteArray();
            offset = -1;
        }
        ASN1Integer.getInstance(sequence.getObjectAt(offset + 1));
        SignatureAlgorithm.getInstance(sequence.getObjectAt(offset + 2));
        root.signer = EntityName.getInstance(sequence.getObjectAt(offset + 3));
        // The validity must be a sequence whose first two elements are times. Any other type here
        // throws a ClassCastException.
        final ASN1Sequence validity = (ASN1Sequence) sequence.getObjectAt(offset + 4);
        ValidityTime.getInstance(validity.getObjectAt(0));
        ValidityTime.getInstance(validity.getObjectAt(1));
        root.recipient = EntityName.getInstance(sequence.getObjectAt(offset + 5));
        // Offset now points at the public key info: index 6 with a version, 5 without.
        offset += 6;
        final Object publicKeyInfo = sequence.getObjectAt(offset);
        PairSequence2.getInstance(publicKeyInfo);
        // Optional tagged fields follow the fixed part of the sequence
        for (int remaining = sequence.size() - offset - 1; remaining > 0; --remaining) {
            // The loop walks backwards from the last element down to the one just after the key
            // info. For a 10-element sequence with a version, remaining goes 3, 2, 1, which reads
            // indices 9, 8 and 7.
            final TaggedObject taggedField = TaggedObject.getInstance(sequence.getObjectAt(offset + remaining));
            final int tagNo = taggedField.tagNo;
            final UniversalType type = SessionSource.TYPE;
            // Tag 3 is parsed as extensions and tags 1 and 2 as bit-string unique IDs. Any other
            // tag number is skipped.
            switch (tagNo) {
                default: {
                    continue;
                }
                case 3: {
                    CertificateExtensions.getInstance(taggedField);
                    continue;
                }
                case 1:
                case 2: {
                    TaggedBitString.getInstance(taggedField);
                    final ASN1Primitive base = taggedField.getBaseUniversal(false, type);
                    type.checkedCast(base);
                    final SessionSource uniqueId = (SessionSource) base;
                    continue;
                }
            }
        }
        return root;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Re-encoding returns the sequence given to getInstance, unchanged.
        return this.root;
    }
}
