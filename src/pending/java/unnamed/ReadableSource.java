package unnamed;

import java.io.Closeable;

/**
 * Closeable byte source read into a BufferSink, with its own Timeout.
 */
public interface ReadableSource extends Closeable {

    long read(BufferSink sink, long byteCount);

    Timeout timeout();
}
