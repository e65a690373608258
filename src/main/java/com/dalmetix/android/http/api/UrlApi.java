/*
 * Retrofit interface with one authorized GET against a URL that the caller supplies.
 */
package com.dalmetix.android.http.api;

import com.dalmetix.android.http.beans.ServerResponseHttpBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface UrlApi {
    @GET
    Call<ServerResponseHttpBean> get(@Url String url, @Header("Authorization") String authToken);
}
