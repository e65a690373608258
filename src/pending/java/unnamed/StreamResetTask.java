/*
 * Named task that sends a stream reset frame with the given error code for one stream over a
 * framed connection. An IOException from the frame writer is caught and ignored, so the task ends
 * quietly when the reset cannot be written.
 */
package unnamed;

import com.squareup.okhttp.internal.framed.ErrorCode;

import java.io.IOException;

public final class StreamResetTask extends NamedTask {
    public final ErrorCode errorCode;
    public final int streamId;
    public final FramedConnection connection;

    public StreamResetTask(FramedConnection framedConnection, Object[] objArr, int i, ErrorCode errorCode) {
        super("OkHttp %s stream %d", objArr);
        this.connection = framedConnection;
        this.streamId = i;
        this.errorCode = errorCode;
    }

    @Override
    public final void execute() {
        try {
            this.connection.frameWriter.rstStream(this.streamId, this.errorCode);
        } catch (IOException unused) {
        }
    }
}
