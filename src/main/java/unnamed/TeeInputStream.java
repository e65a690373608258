package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility class that will write bytes that are read to the branch stream.
 */
public final class TeeInputStream extends InputStream {
    /**
     * Bytes read from input are copied to branch as they are read.
     */
    public final InputStream input;
    public final OutputStream branch;

    /**
     * Create a new TeeInputStream.
     *
     * @param input the InputStream to proxy
     * @param branch the OutputStream to write to
     */
    public TeeInputStream(final InputStream input, final OutputStream branch) {
        this.input = input;
        this.branch = branch;
    }

    @Override
    public int available() throws IOException {
        // Peeking at available bytes copies nothing to branch.
        return input.available();
    }

    @Override
    public void close() throws IOException {
        // Closes both streams, input first.
        input.close();
        branch.close();
    }

    @Override
    public int read() throws IOException {
        final int datum = input.read();
        // End of stream (-1) is not forwarded to branch.
        if (datum >= 0) {
            branch.write(datum);
        }
        return datum;
    }

    @Override
    public int read(final byte[] data) throws IOException {
        // Delegates so the copy to branch happens in one place.
        return read(data, 0, data.length);
    }

    @Override
    public int read(final byte[] data, final int offset, final int length) throws IOException {
        final int read = input.read(data, offset, length);
        // Only bytes actually read are copied; -1 and 0 write nothing.
        if (read > 0) {
            branch.write(data, offset, read);
        }
        return read;
    }
}
