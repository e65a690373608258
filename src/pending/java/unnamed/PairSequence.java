/*
 * Two-element encodable pair of an ObjectId and a value. getInstance returns an existing
 * PairSequence unchanged, otherwise reads elements 0 and 1 of the input viewed as an
 * EncodedSequence, and rejects null. toPrimitive writes both elements back as a two-element
 * sequence.
 */
package unnamed;

public final class PairSequence extends EncodableObject {
    public ObjectId first;
    public EncodableValue second;

    public static PairSequence getInstance(EncodableValue encodableValue) {
        if (encodableValue instanceof PairSequence) {
            return (PairSequence) encodableValue;
        }
        if (encodableValue != null) {
            EncodedSequence sequence = EncodedSequence.fromObject(encodableValue);
            PairSequence pairSequence = new PairSequence();
            // Element 0 must be an ObjectId, or the cast fails.
            pairSequence.first = (ObjectId) sequence.getElement(0);
            pairSequence.second = sequence.getElement(1);
            return pairSequence;
        }
        throw new IllegalArgumentException("null value in getInstance()");
    }

    @Override
    public final PrimitiveValue toPrimitive() {
        // Capacity 2 matches the two elements added, first before second.
        EncodableVector encodableVector = new EncodableVector(2);
        encodableVector.add(this.first);
        encodableVector.add(this.second);
        EncodableSequence encodableSequence = new EncodableSequence(encodableVector, 0);
        encodableSequence.contentLength = -1;
        return encodableSequence;
    }
}
