package com.dalmetix.android.v6.api.api;

import com.dalmetix.android.v6.api.model.SyncResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.Continuation;

public interface SyncApi {
    /**
     * A null since drops the query parameter.
     */
    @GET("/api/sync/")
    Object sync(@Query("since") String since, Continuation<? super Response<SyncResponse>> continuation);
}
