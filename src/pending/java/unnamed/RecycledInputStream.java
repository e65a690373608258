/*
 * Wraps another stream and passes each InputStream call through to it, recording the last
 * IOException from read or skip in exception before rethrowing it. release clears the wrapped
 * stream and the recorded error and puts the instance in the shared POOL for reuse. After release
 * the instance must not be used until stream is set again.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class RecycledInputStream extends InputStream {
    /**
     * Shared across threads; offers are made while holding its own lock.
     */
    public static final ArrayDeque POOL;

    public com.bumptech.glide.load.resource.bitmap.a stream;
    public IOException exception;

    static {
        // touching the table makes sure HashCombiner is initialized first
        char[] table = HashCombiner.CHAR_TABLE;
        POOL = new ArrayDeque(0);
    }

    @Override // java.io.InputStream
    public final int available() {
        return this.stream.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override // java.io.InputStream
    public final void mark(int readLimit) {
        this.stream.mark(readLimit);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        // Reports mark support no matter what the wrapped stream supports; the getClass call only
        // throws NullPointerException when stream is null.
        this.stream.getClass();
        return true;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException e) {
            // The error is stored before the rethrow, so it can still be read from exception after
            // the call fails. A later successful call does not clear it; only release does.
            this.exception = e;
            throw e;
        }
    }

    public final void release() {
        this.exception = null;
        this.stream = null;
        ArrayDeque arrayDeque = POOL;
        synchronized (arrayDeque) {
            arrayDeque.offer(this);
        }
    }

    @Override // java.io.InputStream
    public final synchronized void reset() {
        this.stream.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long count) throws IOException {
        try {
            return this.stream.skip(count);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        try {
            return this.stream.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.stream.read(buffer, offset, length);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
