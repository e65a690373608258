package unnamed;

public final class TinkKeysetMessage extends MessageBuilder implements KeyMessageType {
    public TinkKeysetMessage(com.google.crypto.tink.shaded.protobuf.j defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.j getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final MessageBuilder mergeFrom(byte[] bytes) {
        mergeFromRange(0, bytes.length, bytes);
        return this;
    }
}
