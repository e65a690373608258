package unnamed;

import java.math.BigInteger;

/**
 * Utility for BigInteger methods.
 */
public final class BigIntegerUtil {

    /**
     * Returns the two's-complement bytes of {@code x} fitted to {@code length} bytes,
     * dropping leading bytes or padding with leading zero bytes as needed.
     *
     * @param length number of octets
     * @param x bigint
     * @return the fixed-length encoding as byte[]
     */
    public static byte[] toFixedLengthBytes(int length, BigInteger x) {
        byte[] bytes = x.toByteArray();
        byte[] dst;
        int srcPos;
        // Keeps the low-order bytes. For example, 255 encodes as {0x00, 0xFF}, so a length of 1
        // yields {0xFF}.
        if (length < bytes.length) {
            dst = new byte[length];
            srcPos = bytes.length - length;
            System.arraycopy(bytes, srcPos, dst, 0, length);
            return dst;
        } else if (length > bytes.length) {
            dst = new byte[length];
            System.arraycopy(bytes, 0, dst, length - bytes.length, bytes.length);
            return dst;
        } else {
            // When the lengths already agree, the array from toByteArray is returned as is.
            return bytes;
        }
    }

}
