/*
 * Retrofit endpoint that POSTs an EventBody to a URL given on each call and returns an unexecuted
 * Call.
 */
package com.dalmetix.android.http.api;

import com.dalmetix.android.http.beans.ServerResponseHttpBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.EventBody;

public interface EventApi {

    @POST
    Call<ServerResponseHttpBean> post(@Url String url, @Body EventBody body);
}
