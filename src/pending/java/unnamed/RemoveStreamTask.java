package unnamed;

import okhttp3.internal.http2.ErrorCode;

/**
 * Task that runs once and returns -1. It removes one stream id from the connection's stream map
 * while holding the connection's lock.
 */
public final class RemoveStreamTask extends TaskBase {
  public final Http2Connection connection;
  public final int streamId;

  public RemoveStreamTask(String name, Http2Connection connection, int streamId, ErrorCode errorCode) {
    super(name, true);
    this.connection = connection;
    this.streamId = streamId;
  }

  @Override
  public final long runOnce() {
    synchronized (connection) {
      connection.streams.remove(streamId);
    }
    return -1L;
  }

}
