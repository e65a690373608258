/*
 * Times each call through the OkHttp chain and logs one debug line once the response has arrived.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each v6 API call: method, address, answer code and time taken. */
public final class HttpLogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Dividing nanoseconds by a million truncates to whole milliseconds, so 2,499,999 ns logs
        // as 2ms. A call that throws in proceed logs nothing.
        long tookMs = (System.nanoTime() - start) / 1_000_000L;
        Logger2.debug("--> " + request.method() + " " + request.url() + " <-- " + response.code() + " (" + tookMs + "ms)");
        return response;
    }
}
