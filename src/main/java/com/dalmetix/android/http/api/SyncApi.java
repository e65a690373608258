/*
 * Retrofit interface for sync data: a plain GET and an authorized public GET that narrows the
 * result with a query parameter.
 */
package com.dalmetix.android.http.api;

import com.dalmetix.android.http.beans.PublicSyncHttpBean;
import com.dalmetix.android.http.beans.ServerResponseHttpBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SyncApi {
    @GET
    Call<ServerResponseHttpBean> get(@Url String url);

    @GET
    Call<PublicSyncHttpBean> getPublic(@Url String url, @Header("Authorization") String authToken, @Query("only") String exports);
}
