package com.dalmetix.android.v6.api.api;

import com.dalmetix.android.v6.api.model.AccountResponseV6;
import com.dalmetix.android.v6.api.model.ListResponse;
import com.dalmetix.android.v6.api.model.PatchAccountRequest;
import com.dalmetix.android.v6.api.model.PatchWorkKeysRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.Continuation;

/**
 * The trailing Continuation makes each method a Kotlin suspend call. Retrofit returns HTTP errors
 * inside Response instead of throwing.
 */
public interface AccountApi {
    @GET("/api/account_map/{id}/")
    Object get(@Path("id") String id, Continuation<? super Response<AccountResponseV6>> continuation);

    /**
     * No trailing slash, unlike account_map. Paths must match the server exactly.
     */
    @GET("/api/accounts/search")
    Object getAccountByEmail(@Query("email") String email, Continuation<? super Response<ListResponse<AccountResponseV6>>> continuation);

    @PATCH("/api/account_map/{id}/")
    Object patch(@Path("id") String id, @Body PatchAccountRequest patchAccountRequest, Continuation<? super Response<AccountResponseV6>> continuation);

    /**
     * Same account id as patch, but a separate complete_work endpoint with its own request body.
     */
    @PATCH("/api/account_map/{id}/complete_work/")
    Object patchWorkKeysRequest(@Path("id") String id, @Body PatchWorkKeysRequest patchWorkKeysRequest, Continuation<? super Response<AccountResponseV6>> continuation);
}
