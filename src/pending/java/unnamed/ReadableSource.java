package unnamed;
import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;

/**
 * Closeable byte source read into a BufferSink, with its own Timeout.
 */
public interface ReadableSource extends Closeable {

    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
