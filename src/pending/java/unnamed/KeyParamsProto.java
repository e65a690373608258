package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyParamsProto extends com.google.crypto.tink.shaded.protobuf.j implements KeyMessageType {
    private static final KeyParamsProto DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile ProtoParser PARSER;
    private int keySize_;
    private KeyParams params_;

    static {
        KeyParamsProto defaultInstance = new KeyParamsProto();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.j.s(KeyParamsProto.class, defaultInstance);
    }

    public static void setDefaultKeySize(KeyParamsProto keyParamsProto) {
        keyParamsProto.keySize_ = 32;
    }

    public static KeyParamsProtoBuilder newBuilder() {
        return (KeyParamsProtoBuilder) DEFAULT_INSTANCE.g();
    }

    public static KeyParamsProto parseFrom(ByteString byteString, ExtensionRegistry2 extensionRegistry2) throws InvalidProtocolBufferException {
        return (KeyParamsProto) com.google.crypto.tink.shaded.protobuf.j.q(DEFAULT_INSTANCE, byteString, extensionRegistry2);
    }

    public static void setParams(KeyParamsProto keyParamsProto, KeyParams keyParams) {
        keyParamsProto.getClass();
        keyParamsProto.params_ = keyParams;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.j
    public final Object h(GeneratedMessageLite$MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyParamsProto();
            case NEW_BUILDER:
                return new KeyParamsProtoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return new ProtoInfoBuilder(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "params_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (KeyParamsProto.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new MessageParser();
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final KeyParams getParams() {
        KeyParams keyParams = this.params_;
        if (keyParams == null) {
            return KeyParams.getDefaultInstance();
        }
        return keyParams;
    }
}
