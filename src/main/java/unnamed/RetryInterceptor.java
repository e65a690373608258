package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request again when the connection fails before an answer arrives. Case 0 (the v5
 * client) tries once more; a second failure goes to the caller.
 */
public final class RetryInterceptor implements Interceptor {

    public final int kind;

    public RetryInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            Logger2.log("retry " + request.method() + " " + request.url() + " after " + e);
            return chain.proceed(request);
        }
    }
}
