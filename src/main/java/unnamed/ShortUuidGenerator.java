/*
 * Produces a 22-character Base64 string from a random UUID, with the fixed bits 0111 at its front.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class ShortUuidGenerator {
    public static final byte VERSION_BITS;
    public static final byte LOW_NIBBLE_MASK;

    static {
        VERSION_BITS = Byte.parseByte("01110000", 2);
        LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);
    }

    public static String generate() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        byte[] bytes = byteBuffer.array();
        // Copy the first byte into the spare slot, then keep only its low nibble under the version bits
        bytes[16] = bytes[0];
        // The displaced high nibble lives on in byte 16, so all 128 UUID bits reach the output,
        // and the first character is always c, d, e or f.
        bytes[0] = (byte) (VERSION_BITS | bytes[0] & LOW_NIBBLE_MASK);
        // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING; 17 bytes encode to 23 characters, and the
        // dropped last one carries only byte 16's low nibble.
        return new String(Base64.encode(bytes, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
