/*
 * Extends lm1 around a shaded protobuf default instance. f hands g the whole byte array, from
 * start 0 at its full length, and returns this for chaining.
 */
package unnamed;

public final class ProtoBuilder2
        extends lm1
        implements KeyMessageType {
    public ProtoBuilder2(com.google.crypto.tink.shaded.protobuf.j defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final lm1 f(byte[] bytes) {
        g(0, bytes.length, bytes);
        return this;
    }

    @Override
    public final Object clone() {
        return d_3();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.j getDefaultInstanceForType() {
        return a;
    }
}
