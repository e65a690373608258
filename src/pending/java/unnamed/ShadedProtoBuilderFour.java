/*
 * Shaded Tink protobuf builder. clone uses the base copy, and mergeFrom reads bytes from offset 0
 * through bytes.length before returning this. getDefaultInstanceForType returns the inherited
 * defaultInstance.
 */
package unnamed;

public final class ShadedProtoBuilderFour extends ProtoBuilderBase implements KeyMessageType {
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

    public ShadedProtoBuilderFour(com.google.crypto.tink.shaded.protobuf.j message) {
        super(message);
    }
}
