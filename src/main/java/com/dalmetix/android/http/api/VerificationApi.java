/*
 * Retrofit interface for verification, which POSTs any body object along with an Authorization
 * value.
 */
package com.dalmetix.android.http.api;

import com.dalmetix.android.http.beans.ServerResponseHttpBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VerificationApi {
    /**
     * The body is declared as Object, so the converter serializes whatever type is passed in at
     * runtime.
     */
    @POST
    Call<ServerResponseHttpBean> post(@Url String url, @Header("Authorization") String authToken, @Body Object body);
}
