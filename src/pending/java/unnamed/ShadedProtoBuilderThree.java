/*
 * Builder over a shaded Tink message whose clone returns the base copy. mergeFrom feeds the full
 * byte array, from offset 0 to its length, into mergeFromBytes and returns this builder, and the
 * default instance is the inherited field.
 */
package unnamed;

public final class ShadedProtoBuilderThree extends ProtoBuilderBase implements KeyMessageType {
    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final ProtoBuilderBase mergeFrom(byte[] bytes) {
        mergeFromBytes(0, bytes.length, bytes);
        return this;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.j getDefaultInstanceForType() {
        return defaultInstance;
    }

    public ShadedProtoBuilderThree(com.google.crypto.tink.shaded.protobuf.j message) {
        super(message);
    }
}
