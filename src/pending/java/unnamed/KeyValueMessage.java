package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyValueMessage extends GeneratedMessageLite implements KeyMessageType {
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    public static final int KEY_VALUE_FIELD_NUMBER = 2;

    private ByteString keyValue_;

    public static final int PARAMS_FIELD_NUMBER = 3;
    private KeyParams params_;

    private static volatile ProtoParser PARSER;
    private static final KeyValueMessage DEFAULT_INSTANCE = new KeyValueMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyValueMessage.class, DEFAULT_INSTANCE);
    }

    public KeyValueMessage() {
        ByteString byteString = ByteString.EMPTY;
        this.keyValue_ = byteString;
    }

    public static KeyValueBuilder newBuilder() {
        return (KeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyValueMessage parseFrom(
            ByteString data, ExtensionRegistry2 extensionRegistryLite) throws InvalidProtocolBufferException {
        return (KeyValueMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static void clearVersion(
            KeyValueMessage protoMessageLite) {
        protoMessageLite.version_ = 0;
    }

    public static void setKeyValue(
            KeyValueMessage protoMessageLite, ByteString value) {
        protoMessageLite.getClass();
        value.getClass();
        protoMessageLite.keyValue_ = value;
    }

    public static void setParams(
            KeyValueMessage protoMessageLite, KeyParams value) {
        protoMessageLite.getClass();
        value.getClass();
        protoMessageLite.params_ = value;
    }

    public final KeyParams getParams() {
        KeyParams keyParams = this.params_;
        if (keyParams == null) {
            keyParams = KeyParams.getDefaultInstance();
        }
        return keyParams;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object h(
            GeneratedMessageLite$MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueMessage();
            case NEW_BUILDER:
                return new KeyValueBuilder(DEFAULT_INSTANCE);

            case BUILD_MESSAGE_INFO:
                return new ProtoInfoBuilder(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_", "params_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }
}
