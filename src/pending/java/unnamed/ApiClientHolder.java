package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientHolder {
    public final Context context;
    public final TokenStore tokenStore;
    public final Retrofit retrofit;

    public ApiClientHolder(Context context, TokenStore tokenStore, JsonConverter converter, HttpLogInterceptor loggingInterceptor) {
        this.context = context;
        this.tokenStore = tokenStore;
        ApiInterceptor authenticator = new ApiInterceptor(this, 0);
        ApiInterceptor authInterceptor = new ApiInterceptor(this, 1);

        av2 builder = new av2();
        // Connect, read and overall call timeouts are each one minute.
        TimeUnit timeUnit = TimeUnit.MINUTES;
        builder.b(1L, timeUnit);
        builder.a(1L, timeUnit);
        builder.y = yr4.b("timeout", 1L, timeUnit);

        ss connectionPool = new ss();
        // The pool setting is written under the pool's own lock.
        synchronized (connectionPool) {
            connectionPool.a = 5;
        }
        connectionPool.n();
        builder.a = connectionPool;

        // Interceptors run in the order they are added, with logging last of the three.
        builder.c.add(authenticator);
        builder.c.add(authInterceptor);
        builder.c.add(loggingInterceptor);

        // Responses are cached in a "responses" folder inside the app cache, which the system may
        // clear.
        File cacheDir = new File(context.getCacheDir(), "responses");
        builder.k = new a00(cacheDir);

        bv2 client = new bv2(builder);

        // Retrofit requires the base URL to end with "/", otherwise it throws.
        Retrofit retrofit2 = new Retrofit.Builder().baseUrl("https://service.example/api/").client(client).addConverterFactory(GsonConverterFactory.create(converter)).build();
        d22.n(retrofit2, "build(...)");
        this.retrofit = retrofit2;
    }
}
