package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ProtoMessageLite extends GeneratedMessageLite implements KeyMessageType {
	private static final ProtoMessageLite DEFAULT_INSTANCE;
	private static volatile ProtoParser PARSER;

	static {
		ProtoMessageLite protoMessageLite = new ProtoMessageLite();
		DEFAULT_INSTANCE = protoMessageLite;
		// register the default instance for this class
		GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite.class, protoMessageLite);
	}

	public static ProtoMessageLite getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static ProtoMessageLite parseFrom(ByteString byteString, ExtensionRegistry2 extensionRegistry) throws InvalidProtocolBufferException {
		return (ProtoMessageLite) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
	}

	@Override
	public final Object h(GeneratedMessageLite$MethodToInvoke generatedMessageLite$MethodToInvoke) {
		switch (generatedMessageLite$MethodToInvoke) {
			case NEW_MUTABLE_INSTANCE:
				return new ProtoMessageLite();
			case NEW_BUILDER:
				return new ProtoBuilder(DEFAULT_INSTANCE, 0);
			case BUILD_MESSAGE_INFO:
				return new ProtoInfoBuilder(DEFAULT_INSTANCE, "\u0000\u0000", (Object[]) null);
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case GET_PARSER:
				ProtoParser protoParser = PARSER;
				if (protoParser == null) {
					synchronized (ProtoMessageLite.class) {
						ProtoParser protoParser2 = PARSER;
						protoParser = protoParser2;
						if (protoParser2 == null) {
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
}
