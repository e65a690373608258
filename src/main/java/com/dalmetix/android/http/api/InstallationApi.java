/*
 * Retrofit interface with one POST that registers an installation by sending an account bean to a
 * URL given by the caller.
 */
package com.dalmetix.android.http.api;

import com.dalmetix.android.http.beans.AccountPostHttpBean;
import com.dalmetix.android.http.beans.ServerResponseHttpBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface InstallationApi {
    @POST
    Call<ServerResponseHttpBean> registerInstallation(@Url String url, @Body AccountPostHttpBean bean);
}
