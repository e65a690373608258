/*
 * Looks up an app's developer website by fetching its store details page and scraping the "Visit
 * website" link out of the HTML. createRetrofit builds a client that sends each request through
 * interceptWithUserAgent and parses each response body with SiteConverter, whatever type is
 * declared. getDeveloperSite runs the PageApi call synchronously on the calling thread. When a
 * site is found, it records the package-to-site pairing in userPrefsDataStore, which the
 * constructor's injection fills.
 */
package com.dalmetix.android.ui.autofill.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmetix.android.app.App;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.AppLogger;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.UserPrefsDataStore;

public class GooglePlayApi {
    public final Retrofit retrofit;
    public UserPrefsDataStore userPrefsDataStore;

    public static class DeveloperSite {
        public final String site;

        public DeveloperSite(String site) {
            this.site = site;
        }
    }

    public static class SiteConverter implements Converter<ResponseBody, DeveloperSite> {
        public SiteConverter() {
        }

        @Override
        public DeveloperSite convert(@NonNull ResponseBody responseBody) throws IOException {
            DeveloperSite developerSite = null;
            // string() reads the whole body into memory, and a response body can be consumed only
            // once.
            String responseString = responseBody.string();
            String terminate = "\" class=\"hrTbp \">Visit website</a>";
            Pattern pattern = Pattern.compile("<a href=\"(.*?)" + terminate);
            Matcher m = pattern.matcher(responseString);
            // Match again inside each captured link until only the innermost one remains
            while (m.find()) {
                responseString = m.group(1);
                AppLogger.debug("groups count: %s, responseString: %s", m.groupCount(), responseString);
                m = pattern.matcher(responseString + terminate);
                developerSite = new DeveloperSite(responseString);
            }
            // Null when the page holds no such link, and Retrofit then passes a null body to
            // getDeveloperSite.
            return developerSite;
        }
    }

    public interface PageApi {
        @GET("details?hl=en")
        Call<DeveloperSite> get(@Query("id") String str);
    }

    public GooglePlayApi() {
        App.getComponent().inject(this);
        this.retrofit = createRetrofit();
    }

    public static Response interceptWithUserAgent(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        AppLogger.debug(original.url().toString());
        // header() replaces any User-Agent already on the request, so each call presents the same
        // fixed mobile browser string.
        Request request = original.newBuilder()
                .header("User-Agent", "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 5 Build/LMY48B; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/43.0.2357.65 Mobile Safari/537.36")
                .build();
        return chain.proceed(request);
    }

    public final Retrofit createRetrofit() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.readTimeout(60L, TimeUnit.SECONDS);
        client.connectTimeout(60L, TimeUnit.SECONDS);
        client.addInterceptor(chain -> interceptWithUserAgent(chain));
        return new Retrofit.Builder()
                .baseUrl("https://play.google.com/store/apps/")
                .client(client.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(@NonNull Type type, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
                        return new SiteConverter();
                    }
                })
                .build();
    }

    @Nullable
    public String getDeveloperSite(String packageName) throws IOException {
        AppLogger.info("getDeveloperSite for package name %s", packageName);
        // execute() blocks until the page arrives and throws IOException on network failure;
        // body() is null for a non-2xx response as well as when no link matched.
        DeveloperSite developerSite = this.retrofit.create(PageApi.class).get(packageName).execute().body();
        if (developerSite == null) {
            return null;
        }
        AppLogger.info("Found site %s for package name %s", developerSite.site, packageName);
        this.userPrefsDataStore.addSiteAppMatching(packageName, new String[]{developerSite.site});
        return developerSite.site;
    }
}
