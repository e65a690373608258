/*
 * Buffered writer in front of an OutputSink. Each write first goes into an in-memory BufferSink;
 * emitCompleteSegments then forwards only the bytes that fill complete segments, and a partial
 * tail stays buffered. flush sends everything still buffered and flushes the sink; close sends it
 * too and then closes the sink. After close, writes, flush and emitCompleteSegments throw
 * IllegalStateException("closed"), and a further close does nothing. Most write methods return
 * this, so calls can be chained.
 */
package unnamed;

import java.nio.ByteBuffer;

import okio.ByteString;

public final class BufferedOutputSink implements BufferedOutput {
    /**
     * Set only by close. Every write, emit and flush checks it before touching the buffer.
     */
    public boolean closed;
    public final BufferSink buffer;
    public final OutputSink sink;

    public BufferedOutputSink(OutputSink sink) {
        Checks.checkNotNullParameter(sink, "sink");
        this.sink = sink;
        this.buffer = new BufferSink();
    }

    @Override
    public final BufferedOutput write(byte[] bArr) {
        Checks.checkNotNullParameter(bArr, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(bArr);
        emitCompleteSegments();
        return this;
    }

    public final BufferedOutput writeInt(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeInt(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedOutput write(int i, int i2, byte[] bArr) {
        Checks.checkNotNullParameter(bArr, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(bArr, i, i2);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedOutput writeString(String str) {
        Checks.checkNotNullParameter(str, "string");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeString(str);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedOutput writeByte(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeByte(i);
        emitCompleteSegments();
        return this;
    }

    /**
     * Gives access to the live buffer. Bytes put into it directly reach the sink only on the next
     * emit, flush or close.
     */
    @Override
    public final BufferSink buffer() {
        return this.buffer;
    }

    @Override
    public final BufferedOutput write(ByteString byteString) {
        Checks.checkNotNullParameter(byteString, "byteString");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(byteString);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final void close() {
        OutputSink sink = this.sink;
        // A second close returns early, without touching the sink again.
        if (this.closed) {
            return;
        }
        Throwable th = null;
        try {
            // Everything still buffered, including a partial segment, is written before the sink
            // is closed.
            BufferSink bufferSink = this.buffer;
            long j = bufferSink.size;
            if (j > 0) {
                sink.write(bufferSink, j);
            }
        } catch (Throwable th2) {
            th = th2;
        }
        // The sink is closed even when the final write failed.
        try {
            sink.close();
        } catch (Throwable th3) {
            // When both steps fail, the write failure is the one rethrown and the close failure is
            // dropped.
            if (th == null) {
                th = th3;
            }
        }
        // Marked closed even after a failure, so a retried close is a no-op.
        this.closed = true;
        if (th != null) {
            // sneakyThrow throws by itself; the throw in front of it only satisfies the compiler.
            // Checked exceptions escape close unwrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final BufferedOutput writeLong(long j) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeLong(j);
        emitCompleteSegments();
        return this;
    }

    public final BufferedOutput emitCompleteSegments() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        BufferSink bufferSink = this.buffer;
        // Counts only the bytes in full segments, so a partial last segment stays until later
        // writes complete it or flush or close send it.
        long jH = bufferSink.completeSegmentByteCount();
        if (jH > 0) {
            this.sink.write(bufferSink, jH);
        }
        return this;
    }

    @Override
    public final void flush() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        BufferSink bufferSink = this.buffer;
        // Unlike emitCompleteSegments, this sends every buffered byte, partial segment included,
        // before flushing the sink.
        long j = bufferSink.size;
        OutputSink sink = this.sink;
        if (j > 0) {
            sink.write(bufferSink, j);
        }
        sink.flush();
    }

    public final BufferedOutput writeShort(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeShort(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final long writeAll(InputSource source) {
        Checks.checkNotNullParameter(source, "source");
        long j = 0;
        while (true) {
            // Asks the source for up to 8192 bytes per read and stops when read returns -1. The
            // return value is the total read; for example, chunks of 8192, 8192 and 3616 give
            // 20000. An empty source returns 0.
            long j2 = source.read(this.buffer, 8192L);
            if (j2 == -1) {
                return j;
            }
            j += j2;
            emitCompleteSegments();
        }
    }

    @Override
    public final IoTimeout timeout() {
        // Delegates to the underlying sink, so its timeout governs this writer.
        return this.sink.timeout();
    }

    public final String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        Checks.checkNotNullParameter(byteBuffer, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Returns the count the buffer reports taking from the ByteBuffer.
        int iWrite = this.buffer.write(byteBuffer);
        emitCompleteSegments();
        return iWrite;
    }

    @Override
    public final void write(BufferSink bufferSink, long j) {
        Checks.checkNotNullParameter(bufferSink, "source");
        if (!this.closed) {
            this.buffer.write(bufferSink, j);
            emitCompleteSegments();
            return;
        }
        throw new IllegalStateException("closed");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
