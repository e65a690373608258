package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * It's a normal ByteArrayOutputStream, but where clearBuffer will zero out the internal buffer so
 * you can safely discard it after grabbing the data.
 */
public final class ZeroingByteArrayOutputStream extends ByteArrayOutputStream {

    /**
     * Fills the whole backing array, not just the first count bytes; count itself is left
     * unchanged.
     */
    public final void clearBuffer() {
        Arrays.fill(buf, (byte) 0);
    }
}
