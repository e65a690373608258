/*
 * Passes reads through from source and mirrors each chunk read into cacheBody, so the cache fills
 * as the caller consumes the data. The done flag makes the cache outcome happen at most once. End
 * of data closes cacheBody. A read error, or a close where StreamUtils.discardRemaining returns
 * false, aborts cacheRequest instead.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class TimedSource implements DataSource {

    public final BufferedDataSource source;

    public final CacheRequestHandle cacheRequest;

    public final fe3 cacheBody;

    public boolean done;

    public TimedSource(BufferedDataSource source, CacheRequestHandle cacheRequest, fe3 cacheBody) {
        this.source = source;
        this.cacheRequest = cacheRequest;
        this.cacheBody = cacheBody;
    }

    @Override
    public final void close() throws IOException {
        // The cache request is aborted only when it is not yet done and draining the rest fails.
        // The underlying source is closed in every case.
        if (!this.done && !StreamUtils.discardRemaining(this, TimeUnit.MILLISECONDS)) {
            this.done = true;
            this.cacheRequest.abort();
        }
        this.source.close();
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            long read;
            try {
                if (false) {
                    throw (IOException) null;
                }
                read = this.source.read(sink, byteCount);
            } catch (IOException e) {
                // The abort happens only once, and the error is rethrown, so the caller still sees
                // it.
                if (!this.done) {
                    this.done = true;
                    this.cacheRequest.abort();
                }
                throw e;
            }
            fe3 cacheBody = this.cacheBody;
            if (read == -1L) {
                if (!this.done) {
                    this.done = true;
                    cacheBody.close();
                }
                return -1L;
            }
            // Copy the freshly read bytes into the cache body as well.
            sink.copyTo(cacheBody.c, sink.size - read, read);
            // The copy above starts at sink.size - read, so it takes only the newest bytes. If
            // sink holds 100 bytes after a read of 30, offsets 70 to 99 are copied.
            cacheBody.b();
            return read;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so an IOException from source reaches
            // callers even though read declares none.
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public final mj4 timeout() {
        return this.source.timeout();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
