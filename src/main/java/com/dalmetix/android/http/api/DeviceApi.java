/*
 * Retrofit interface for registering a device with a POST and removing it with a DELETE that
 * carries a JSON body.
 */
package com.dalmetix.android.http.api;

import com.dalmetix.android.http.beans.DevicePostHttpBean;
import com.dalmetix.android.http.beans.ServerResponseHttpBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import com.google.gson.JsonElement;

public interface DeviceApi {
    @HTTP(hasBody = true, method = "DELETE")
    Call<ServerResponseHttpBean> delete(@Url String url, @Body JsonElement jsonElement);

    /**
     * The Authorization value is sent exactly as given, so any scheme prefix must already be
     * included.
     */
    @POST
    Call<ServerResponseHttpBean> post(@Url String url, @Header("Authorization") String authToken, @Body DevicePostHttpBean bean);
}
