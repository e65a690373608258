/*
 * Retrofit interface for secure files: a streamed download, a metadata GET, and an upload of a raw
 * request body.
 */
package com.dalmetix.android.http.api;

import com.dalmetix.android.http.response.SecureFileResponse;
import com.dalmetix.android.http.response.ServerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface SecureFileApi {
    @GET
    @Streaming
    Call<ResponseBody> download(@Header("Authorization") String authToken, @Url String url);

    @GET
    Call<SecureFileResponse> get(@Url String url);

    /**
     * The RequestBody is sent as is, along with its own content type.
     */
    @POST
    Call<ServerResponse> upload(@Url String url, @Body RequestBody requestBody);
}
