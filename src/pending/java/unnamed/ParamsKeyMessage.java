package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ParamsKeyMessage extends GeneratedMessageLite implements KeyMessageType {
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    public static final int PARAMS_FIELD_NUMBER = 2;
    private KeyParamsV2 params_;

    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private ByteString keyValue_;

    private static volatile ProtoParser PARSER;
    private static final ParamsKeyMessage DEFAULT_INSTANCE;

    static {
        ParamsKeyMessage defaultInstance = new ParamsKeyMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ParamsKeyMessage.class, defaultInstance);
    }

    public ParamsKeyMessage() {
        ByteString byteString = ByteString.EMPTY;
        this.keyValue_ = byteString;
    }

    public static ParamsKeyBuilder newBuilder() {
        return (ParamsKeyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ParamsKeyMessage parseFrom(
            ByteString data, ExtensionRegistry2 extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ParamsKeyMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static void clearVersion(
            ParamsKeyMessage protoMessageLite) {
        protoMessageLite.version_ = 0;
    }

    public static void setParams(
            ParamsKeyMessage protoMessageLite, KeyParamsV2 value) {
        protoMessageLite.getClass();
        value.getClass();
        protoMessageLite.params_ = value;
    }

    public static void setKeyValue(
            ParamsKeyMessage protoMessageLite, ByteString value) {
        protoMessageLite.getClass();
        value.getClass();
        protoMessageLite.keyValue_ = value;
    }

    public final KeyParamsV2 getParams() {
        KeyParamsV2 keyParamsV2 = this.params_;
        if (keyParamsV2 == null) {
            keyParamsV2 = KeyParamsV2.getDefaultInstance();
        }
        return keyParamsV2;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object h(
            GeneratedMessageLite$MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ParamsKeyMessage();
            case NEW_BUILDER:
                return new ParamsKeyBuilder(DEFAULT_INSTANCE);

            case BUILD_MESSAGE_INFO:
                return new ProtoInfoBuilder(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ParamsKeyMessage.class) {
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
