/*
 * Task tied to one WriterState; the constructor used fixes both its action and its name.
 */
package unnamed;

import java.io.IOException;

public final class PipeWriterTask extends TaskBase {
    // 0 writes the next queued frame, anything else cancels the call
    public final int kind;
    public final WriterState source;

    /**
     * Uses the given name and builds the cancelling variant.
     */
    public PipeWriterTask(String name, WriterState source) {
        super(name, true);
        this.kind = 1;
        this.source = source;
    }

    @Override
    public final long runOnce() {
        switch (this.kind) {
            case 0:
                {
                    WriterState source = this.source;
                    try {
                        // Returns 0 when tryWrite reports true and -1 otherwise; an IOException is
                        // first handed to fail with a null second argument.
                        if (source.tryWrite()) {
                            return 0L;
                        }
                    } catch (IOException e) {
                        source.fail(e, null);
                    }
                    return -1L;
                }
            default:
                {
                    CancellableCall call = this.source.call;
                    // The source's call must already be set when this variant runs.
                    RuntimeChecks.checkNotNull(call);
                    call.cancel();
                    return -1L;
                }
        }
    }

    public PipeWriterTask(WriterState source) {
        // Names the task after the source, e.g. a source named "ws" gives "ws writer".
        super(StringConcat.concat(new StringBuilder(), source.name, " writer"), true);
        this.kind = 0;
        this.source = source;
    }
}
