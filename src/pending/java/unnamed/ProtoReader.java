package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public abstract class ProtoReader {
    public abstract ByteString readBytes() throws IOException;

    public abstract String readString() throws IOException;

    public abstract String readStringRequireUtf8() throws IOException;

    public static com.google.protobuf.c newCodedInput(byte[] source, int offset, int length, boolean bufferIsImmutable) {
        com.google.protobuf.c input = new com.google.protobuf.c(source, offset, length, bufferIsImmutable);
        try {
            input.g(length);
            return input;
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static int decodeZigZag32(int i) {
        return -(i & 1) ^ (i >>> 1);
    }

    public static long decodeZigZag64(long j) {
        return -(j & 1) ^ (j >>> 1);
    }
}
