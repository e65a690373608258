/*
 * Fetches a Glide URL as an input stream over OkHttp. loadData builds a request from the URL and
 * its headers, marks a new call as executed and enqueues it on the client's dispatcher. It passes
 * along a response callback that holds this fetcher and the caller's data callback. cleanup closes
 * whichever of the stream and the body are set.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public final class OkHttpStreamFetcher implements DataFetcher {
  public final OkHttpClient client;
  public final GlideUrl glideUrl;
  public BodyInputStream stream;
  public ResponseBody responseBody;

  public OkHttpStreamFetcher(OkHttpClient client, GlideUrl glideUrl) {
    this.client = client;
    this.glideUrl = glideUrl;
  }

  @Override
  public final void cleanup() {
    // Each close runs separately and its IOException is ignored, so a stream that fails to close
    // still leaves the body to be closed.
    try {
      InputStream stream = this.stream;
      if (stream != null) {
        stream.close();
      }
    } catch (IOException ignored) {
    }

    ResponseBody body = this.responseBody;
    if (body != null) {
      try {
        body.close();
      } catch (IOException ignored) {
      }
    }

  }

  @Override
  public final void cancel() {
  }

  @Override
  public final Class getDataClass() {
    return InputStream.class;
  }

  @Override
  public final DataSource getDataSource() {
    return DataSource.REMOTE;
  }

  @Override
  public final void loadData(Priority priority, DataCallback callback) {
    com.squareup.okhttp.e builder = new com.squareup.okhttp.e();
    builder.c(this.glideUrl.toStringUrl());
    for (Map.Entry entry : (Set<Map.Entry>) this.glideUrl.headers.getHeaders().entrySet()) {
      builder.c.a((String) entry.getKey(), (String) entry.getValue());
    }

    Request request = builder.a();
    OkHttpClient client = this.client;
    // Calling getClass only forces a null check on the client.
    client.getClass();
    PendingCall call = new PendingCall(client, request);
    ResponseCallback responseCallback = new ResponseCallback(25, this, false, callback);
    // The executed flag is set while the call's lock is held, so a second execution of the same
    // call throws instead of being enqueued twice.
    synchronized(call) {
      boolean executed = call.executed;
      if (!executed) {
        call.executed = true;
      } else {
        throw new IllegalStateException("Already Executed");
      }
    }

    ((OkHttpClient) call.client).dispatcher.enqueue(new AsyncCallRunnable(call, responseCallback));
  }
}
