/*
 * An OkHttp interceptor that adds at most one header to each request and then passes it on down
 * the chain. It never replaces a header the caller already set. The value is read fresh on every
 * request, so a new device id or a sign-in takes effect on the next call.
 */
package unnamed;

import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.v6.model.UserV6;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The v6 API client's request headers: kind 0 names the device ("X-Pb-Device-Id"), kind 1 sends
 * the signed-in user's session token ("Authorization: Token ...") when there is one.
 */
public final class ApiInterceptor implements Interceptor {
    public final ApiClientHolder holder;
    public final int kind;

    public ApiInterceptor(ApiClientHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only 0 picks the device header; every other kind value takes the token branch.
        if (kind == 0) {
            String deviceId = MemoryStore.INSTANCE.DEVICE_UUID;
            // With no device id yet, the request goes on without the header.
            if (deviceId != null && request.header("X-Pb-Device-Id") == null) {
                // Request is immutable, so a changed copy is built and replaces the local
                // reference.
                request = request.newBuilder().header("X-Pb-Device-Id", deviceId).build();
            }
        } else {
            // With no stored user or no token, the request is sent unchanged.
            UserV6 user = holder.tokenStore.getUser();
            String token = user == null ? null : user.getToken();
            if (token != null && request.header("Authorization") == null) {
                request = request.newBuilder().header("Authorization", "Token " + token).build();
            }
        }
        return chain.proceed(request);
    }
}
