/*
 * Looks up a package's developer site by requesting its store details page. The constructor builds
 * an HTTP client with 60-second connect and read timeouts and one request interceptor. It then
 * builds a Retrofit instance rooted at the store apps URL, with a converter that yields
 * DeveloperSitePage. fetchDeveloperSite runs the call and returns the page's developerSite, or
 * null when the body or the site is missing.
 */
package com.dalmetix.android.ui.autofill.core.api;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import unnamed.AppLogger;
import unnamed.DeveloperSiteConverterFactory;
import unnamed.DeveloperSitePage;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.RequestInterceptor;
import unnamed.Texts;

public final class PlayStoreDeveloperSite {
    public final Retrofit retrofit;

    public PlayStoreDeveloperSite() {
        final HttpClientBuilder builder = new HttpClientBuilder();
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.interceptors.add(new RequestInterceptor(1));
        final HttpClient client = new HttpClient(builder);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://play.google.com/store/apps/").client(client).addConverterFactory(new DeveloperSiteConverterFactory()).build();
        this.retrofit = retrofit;
    }

    public final String fetchDeveloperSite(final String packageName) {
        try {
            AppLogger.log(Texts.concat("Load developer site for package ", packageName));
            // execute() runs synchronously and blocks the calling thread until the response
            // arrives or a timeout hits.
            final DeveloperSitePage body = retrofit.create(GooglePlayApi$PageApi.class).get(packageName).execute().body();
            if (body != null) {
                final String developerSite = body.developerSite;
                if (developerSite != null) {
                    AppLogger.log("Found developer site: ".concat(developerSite));
                    return developerSite;
                }
            }
            return null;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from execute, reaches the caller unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // After erasure the cast checks nothing, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
