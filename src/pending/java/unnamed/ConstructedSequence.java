/*
 * ASN.1 object that wraps a sequence and reads its elements as pair sequences, either the first
 * alone or all in order. Encoding returns the wrapped sequence unchanged.
 */
package unnamed;

public final class ConstructedSequence extends ASN1Object {
    public FieldSet sequence;

    /**
     * Returns an existing instance as is and null for null input. Any other input is converted to
     * a field set and wrapped.
     */
    public static ConstructedSequence getInstance(ASN1Type o) {
        if (o instanceof ConstructedSequence) {
            return (ConstructedSequence) o;
        }
        if (o != null) {
            FieldSet sequence = FieldSet.getInstance(o);
            ConstructedSequence constructedSequence = new ConstructedSequence();
            constructedSequence.sequence = sequence;
            return constructedSequence;
        }
        return null;
    }

    public final PairSequence getFirst() {
        ASN1Type[] elements = this.sequence.elements;
        // An empty sequence gives null instead of failing on index 0.
        if (elements.length == 0) {
            return null;
        }
        return PairSequence.getInstance2(elements[0]);
    }

    public final PairSequence[] getItems() {
        PairSequence[] oids = new PairSequence[this.sequence.elements.length];
        for (int i = 0; i != oids.length; i++) {
            oids[i] = PairSequence.getInstance2(this.sequence.elements[i]);
        }
        return oids;
    }

    @Override
    public final ASN1Primitive toPrimitive() {
        return this.sequence;
    }
}
