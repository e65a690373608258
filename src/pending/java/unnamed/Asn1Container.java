/*
 * Holds one o0 value, returned from b(). The no-argument constructor uses tk0.c, and the px4
 * constructor stores the result of parameters.b(). fromObject returns null and existing instances
 * as they are, wraps an o0 directly, parses a byte array through o0.o, and rejects every other
 * type with IllegalArgumentException.
 */
package unnamed;

public final class Asn1Container extends i0 implements a0 {
    public o0 encodable;

    public Asn1Container() {
        this.encodable = tk0.c;
    }

    public static Asn1Container fromObject(Object obj) {
        if (obj != null && !(obj instanceof Asn1Container)) {
            if (obj instanceof o0) {
                return new Asn1Container((o0) obj);
            }
            if (obj instanceof byte[]) {
                try {
                    return new Asn1Container(o0.o((byte[]) obj));
                } catch (Exception e) {
                    // The parse failure becomes part of the message through
                    // BracketWrapper.buildMessage; the original exception is not attached as the
                    // cause.
                    throw new IllegalArgumentException(BracketWrapper.buildMessage(e, new StringBuilder("unable to parse encoded data: ")));
                }
            }
            throw new IllegalArgumentException("unknown object in getInstance()");
        }
        return (Asn1Container) obj;
    }

    @Override
    public final o0 b() {
        return this.encodable;
    }

    public Asn1Container(l0 value) {
        this.encodable = value;
    }

    public Asn1Container(o0 primitive) {
        this.encodable = primitive;
    }

    public Asn1Container(px4 parameters) {
        this.encodable = null;
        this.encodable = parameters.b();
    }
}
