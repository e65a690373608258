package com.dalmetix.android.v6.api.api

import com.dalmetix.android.v6.api.model.AccountResponseV6
import com.dalmetix.android.v6.api.model.ListResponse
import com.dalmetix.android.v6.api.model.PatchAccountRequest
import com.dalmetix.android.v6.api.model.PatchWorkKeysRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The trailing Continuation makes each method a Kotlin suspend call. Retrofit returns HTTP errors
 * inside Response instead of throwing.
 */
interface AccountApi {
    @GET("/api/account_map/{id}/")
    suspend fun get(@Path("id") id: String): Response<AccountResponseV6>

    /**
     * No trailing slash, unlike account_map. Paths must match the server exactly.
     */
    @GET("/api/accounts/search")
    suspend fun getAccountByEmail(@Query("email") email: String?): Response<ListResponse<AccountResponseV6>>

    @PATCH("/api/account_map/{id}/")
    suspend fun patch(@Path("id") id: String, @Body patchAccountRequest: PatchAccountRequest): Response<AccountResponseV6>

    /**
     * Same account id as patch, but a separate complete_work endpoint with its own request body.
     */
    @PATCH("/api/account_map/{id}/complete_work/")
    suspend fun patchWorkKeysRequest(@Path("id") id: String, @Body patchWorkKeysRequest: PatchWorkKeysRequest): Response<AccountResponseV6>
}
