/*
 * Reads lines from a file stream through an 8 KB buffer, in which pos and end bound the unread
 * bytes. readLine returns the text up to the next line feed and moves pos past it. A line that
 * runs past the buffered bytes is gathered in a LineBuffer across refills. Every read and close
 * locks on the stream, and close drops the buffer so that later reads throw. The constructor
 * accepts only the charset held in CharsetHolder.DEFAULT.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public byte[] buf;
    public final Charset charset;
    public int end;
    public int pos;
    public final FileInputStream stream;

    public LineReader(FileInputStream fileInputStream, Charset charset) {
        // Any other charset is rejected with IllegalArgumentException.
        if (charset.equals(CharsetHolder.DEFAULT)) {
            this.stream = fileInputStream;
            this.charset = charset;
            this.buf = new byte[8192];
            return;
        }
        throw new IllegalArgumentException("Unsupported encoding");
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            // The null buffer marks the reader as closed, so a second close does not touch the
            // stream again.
            if (this.buf != null) {
                this.buf = null;
                this.stream.close();
            }
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] buffer = this.buf;
            if (buffer != null) {
                // The buffer is refilled only when no unread bytes remain. End of file at that
                // point throws EOFException instead of returning null.
                if (this.pos >= this.end) {
                    int read = this.stream.read(buffer, 0, buffer.length);
                    if (read != -1) {
                        this.pos = 0;
                        this.end = read;
                    } else {
                        throw new EOFException();
                    }
                }
                // Fast path: the line lies entirely inside the bytes already buffered.
                for (int index = this.pos; index != this.end; index++) {
                    byte[] current = this.buf;
                    if (current[index] == 10) {
                        int start = this.pos;
                        // A carriage return right before the line feed is not part of the line
                        int lineEnd = (index != start && current[index - 1] == 13) ? index - 1 : index;
                        // For example, buffered bytes "ab\r\n" return "ab" and leave pos just
                        // after the line feed.
                        String line = new String(current, start, lineEnd - start, this.charset.name());
                        this.pos = index + 1;
                        return line;
                    }
                }
                // No line feed was found, so the remaining bytes go into a LineBuffer created with
                // their count plus 80, and the buffer is refilled until a line feed appears.
                LineBuffer lineBuffer = new LineBuffer(this, (this.end - this.pos) + 80);
                while (true) {
                    lineBuffer.write(this.buf, this.pos, this.end - this.pos);
                    // If the stream ends partway through a line, EOFException is thrown and the
                    // bytes gathered so far are not returned.
                    this.end = -1;
                    byte[] refill = this.buf;
                    int read = this.stream.read(refill, 0, refill.length);
                    if (read != -1) {
                        this.pos = 0;
                        this.end = read;
                        for (int index = 0; index != read; index++) {
                            byte[] current = this.buf;
                            if (current[index] == 10) {
                                int start = this.pos;
                                // Only the bytes before the line feed in this refill are appended.
                                // When the line feed is the first byte, nothing more is added.
                                if (index != start) {
                                    lineBuffer.write(current, start, index - start);
                                }
                                this.pos = index + 1;
                                return lineBuffer.toString();
                            }
                        }
                    } else {
                        throw new EOFException();
                    }
                }
            } else {
                throw new IOException("LineReader is closed");
            }
        }
    }
}
