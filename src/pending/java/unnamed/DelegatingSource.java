/*
 * Base class for sources that forward reading, timeouts and closing to a wrapped source, so
 * subclasses override only the calls they change.
 */
package unnamed;

import java.io.IOException;

public abstract class DelegatingSource implements ReadableSource {
    private final ReadableSource delegate;

    public DelegatingSource(ReadableSource delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @DeprecatedApi
    public final ReadableSource _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final ReadableSource delegate() {
        return this.delegate;
    }

    /**
     * Returns the delegate's count unchanged; here the sink is only null-checked.
     */
    @Override
    public long read(BufferSink sink, long byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public SourceTimeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Renders as the concrete subclass's simple name with the delegate's text in parentheses.
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
