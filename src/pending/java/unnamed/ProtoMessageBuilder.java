/*
 * A builder for a shaded protobuf message type that reuses MessageBuilder and adds clone and a
 * whole-array merge.
 */
package unnamed;

public final class ProtoMessageBuilder extends MessageBuilder implements KeyMessageType {
    @Override // java.lang.Object
    public final Object clone() {
        return cloneBuilder();
    }

    @Override // unnamed.MessageBuilder
    public final MessageBuilder mergeFrom(byte[] bytes) {
        // Merges the full array, from offset 0 for bytes.length bytes.
        mergeFrom(0, bytes.length, bytes);
        return this;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.j getDefaultInstanceForType() {
        return defaultInstance;
    }

    public ProtoMessageBuilder(com.google.crypto.tink.shaded.protobuf.j message) {
        super(message);
    }
}
