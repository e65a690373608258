package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientHolder {
    public final Context context;
    public final AuthV6Store tokenStore;
    public final Retrofit retrofit;

    public ApiClientHolder(Context context, AuthV6Store tokenStore, JsonConverter converter, HttpLogInterceptor loggingInterceptor) {
        this.context = context;
        this.tokenStore = tokenStore;
        ApiInterceptor authenticator = new ApiInterceptor(this, 0);
        ApiInterceptor authInterceptor = new ApiInterceptor(this, 1);

        // Connect, read and overall call timeouts are each one minute; the pool keeps up to five
        // idle connections. Interceptors run in the order they are added, with logging last of the
        // three. Responses are cached in a "responses" folder inside the app cache, which the system
        // may clear.
        TimeUnit timeUnit = TimeUnit.MINUTES;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1L, timeUnit)
                .readTimeout(1L, timeUnit)
                .callTimeout(1L, timeUnit)
                .connectionPool(new ConnectionPool(5, 5L, timeUnit))
                .addInterceptor(authenticator)
                .addInterceptor(authInterceptor)
                .addInterceptor(loggingInterceptor)
                .cache(new Cache(new File(context.getCacheDir(), "responses"), 10L * 1024 * 1024))
                .build();

        // Retrofit requires the base URL to end with "/", otherwise it throws.
        this.retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api.base.url.v6", "https://service.example/api/")).client(client).addConverterFactory(GsonConverterFactory.create(converter.gson)).build();
    }
}
