/*
 * ASN.1 wrapper holding either a record, encoded as its own primitive, or an element, encoded
 * behind a context tag. fromObject turns several input forms into a wrapper, returns null for
 * null, and returns an existing wrapper unchanged. toASN1Primitive returns the encoding built in
 * the constructor.
 */
package unnamed;

public final class SequenceWrapper extends ASN1Object implements ASN1Convertible {
    public final ASN1Primitive delegate;
    public final ASN1Object sequence;

    public SequenceWrapper(ASN1Record record) {
        this.sequence = record;
        this.delegate = record.toASN1Primitive();
    }

    public SequenceWrapper(ASN1Element element) {
        this.sequence = element;
        // context-specific tag [0] around the element
        this.delegate = new DERTaggedObject(2,128,0,element);
    }

    public static SequenceWrapper fromObject(ASN1Encodable o) {
        // Null and existing wrappers are returned as they are.
        if(o == null || o instanceof SequenceWrapper)
            return (SequenceWrapper)o;

        if(o instanceof ASN1Element) {
            ASN1Element element = (ASN1Element)o;
            return new SequenceWrapper(ASN1Element.fromObject(element));
        }

        if(o instanceof ASN1Record) {
            ASN1Record rec = (ASN1Record)o;
            return new SequenceWrapper(rec);
       }

        if(o instanceof ASN1Tagged) {
            ASN1Tagged tagged = (ASN1Tagged)o;
            // A tagged object is unwrapped as an implicitly tagged sequence and then read as an
            // element.
            return new SequenceWrapper(ASN1Element.fromObject((ASN1Sequence) ASN1Sequence.TYPE.getContextInstance(tagged,false)));
        }

        // A bare sequence is read as a record; the element check runs first, so the order of the
        // branches decides which branch handles an object that matches several of them.
        if(o instanceof ASN1Sequence) {
            return new SequenceWrapper(ASN1Record.fromObject(o));
        }

        // Any other type throws, naming its class.
        throw new IllegalArgumentException(
                "unknown object in factory: " + o.getClass().getName());
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return delegate;
    }
}
