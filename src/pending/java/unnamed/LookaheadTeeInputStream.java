/*
 * Reads bytes from a pn source while mirroring them to an output stream, with a single int field
 * as a one-byte holding slot shared by both read methods. Each read first writes the held byte, if
 * any, and then holds back the final byte it just read. The last byte of the stream therefore
 * reaches the tee only when flushPending is called.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Copies what is read to the tee, always holding back the last byte until the next read
public final class LookaheadTeeInputStream extends InputStream {
    public final pn source;
    public final OutputStream tee;
    /**
     * -1 means no byte is held. Other values are 0 to 255.
     */
    public int pendingByte;

    public LookaheadTeeInputStream(pn byteSource, OutputStream outputStream) {
        super();
        Intrinsics.checkNotNullParameter(outputStream, "outputStream");
        this.source = byteSource;
        this.tee = outputStream;
        this.pendingByte = -1;
    }

    /**
     * Writes the held byte, if any, and clears the slot. Calling it twice writes nothing the
     * second time.
     */
    public final void flushPending() throws IOException {
        int pendingByteCopy = this.pendingByte;
        if (pendingByteCopy != -1) {
            this.tee.write(pendingByteCopy);
        }
        this.pendingByte = -1;
    }

    @Override
    public final void close() throws IOException {
        // Does not write the held byte. Call flushPending first to keep it in the tee.
        this.source.close();
        this.tee.close();
    }

    @Override
    public final int read() throws IOException {
        int pendingByteCopy = this.pendingByte;
        int result = -1;
        if (pendingByteCopy != -1) {
            this.tee.write(pendingByteCopy);
            this.pendingByte = -1;
        }
        try {
            // The read value becomes the new held byte. End of stream stores -1, so nothing is
            // held.
            result = this.pendingByte = this.source.read();
        } catch (IOException ioException) {
            String message = ioException.getMessage();
            // Only a CRC-failure message is rethrown. Any other IOException leaves result at -1
            // and the slot cleared, so the caller sees end of stream.
            if (message != null && CharSequences.contains(message, "crc check failed in armored message", false)) {
                throw ioException;
            }
        }
        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "b");
        int pendingByteCopy = this.pendingByte;
        if (pendingByteCopy != -1) {
            this.tee.write(pendingByteCopy);
        }
        int bytesRead = this.source.read(buffer, offset, length);
        if (bytesRead > 0) {
            // Writes all but the last byte read. For example, with A held and a read returning
            // xyz, the tee receives A, x and y, and z is held.
            this.tee.write(buffer, offset, bytesRead - 1);
            // Masking with 0xFF maps the signed byte to 0 to 255, so byte 0xFF becomes 255 and is
            // not mistaken for the -1 sentinel.
            pendingByteCopy = buffer[(offset + bytesRead) - 1] & 0xFF;
        } else {
            // A read of 0 bytes or end of stream leaves nothing held.
            pendingByteCopy = -1;
        }
        this.pendingByte = pendingByteCopy;
        return bytesRead;
    }
}
