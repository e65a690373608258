package com.dalmetix.android.v6.api.api

import com.dalmetix.android.v6.api.model.SyncResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SyncApi {
    /**
     * A null since drops the query parameter.
     */
    @GET("/api/sync/")
    suspend fun sync(@Query("since") since: String?): Response<SyncResponse>
}
