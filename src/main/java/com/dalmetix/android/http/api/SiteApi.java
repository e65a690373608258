/*
 * Retrofit interface for looking up sites, either by a list of URLs or by an app package name.
 */
package com.dalmetix.android.http.api;

import com.dalmetix.android.http.response.SiteByPackageNameResponse;
import com.dalmetix.android.http.response.SiteResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import com.google.gson.annotations.SerializedName;

public interface SiteApi {
    /**
     * The list is sent as a JSON array of strings.
     */
    @POST
    Call<SiteResponse> getSitesByUrls(@Url String url, @Body List<String> body);

    @POST
    Call<SiteByPackageNameResponse> getSiteByPackageName(@Url String url, @Body GetSiteByPackageNameRequest request);

    /**
     * Serialized as an object with "identifier" and "app_store" keys.
     */
    class GetSiteByPackageNameRequest {
        @SerializedName("identifier")
        public String packageName;

        @SerializedName("app_store")
        public String appStore;

        public GetSiteByPackageNameRequest(String packageName) {
            // The store label is always this fixed value; only the package name varies.
            appStore = "Play Store";
            this.packageName = packageName;
        }
    }
}
