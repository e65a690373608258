/*
 * Ties a timeout to one ii1 stream: k() resets that stream with ErrorCode.CANCEL, and
 * throwIfTimedOut turns a true j() into a SocketTimeoutException.
 */
package unnamed;

import com.squareup.okhttp.internal.framed.ErrorCode;

import java.net.SocketTimeoutException;

/**
 * A timeout that cancels its stream when it fires.
 */
public final class StreamTimeout extends sg {

    public final ii1 stream;

    public StreamTimeout(ii1 stream) {
        this.stream = stream;
    }

    @Override
    public final void k() {
        stream.e(ErrorCode.CANCEL);
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        if (j()) throw new SocketTimeoutException("timeout");
    }
}
