/*
 * Retrofit interface for account endpoints: authentication, login, creation, checks, patching,
 * recovery keys and two-step verification by SMS. Almost every method takes its target through
 * @Url, so the caller supplies the address for each request and Retrofit resolves it against the
 * base URL. Only enableTwoStepSms uses a fixed relative path. Each method returns an unexecuted
 * Call, which the caller has to execute or enqueue. Some methods also set a versioned vendor
 * Accept header, and some pass an Authorization value verbatim.
 */
package com.dalmetix.android.http.api;

import com.dalmetix.android.http.beans.AccountCheckHttpBean;
import com.dalmetix.android.http.beans.AccountPatchHttpBean;
import com.dalmetix.android.http.beans.AccountsCheckV6HttpBean;
import com.dalmetix.android.http.beans.AuthenticationHttpBean;
import com.dalmetix.android.http.beans.ChangePostRequest;
import com.dalmetix.android.http.beans.CheckAccountHttpBean;
import com.dalmetix.android.http.beans.CheckRequest;
import com.dalmetix.android.http.beans.CreateRequest;
import com.dalmetix.android.http.beans.GetRecoveryKeyHttpBean;
import com.dalmetix.android.http.beans.LoginRequest;
import com.dalmetix.android.http.beans.ServerResponseHttpBean;
import com.dalmetix.android.http.beans.StorageRegionHttpPost;
import com.dalmetix.android.http.beans.TwoStepSmsAuthRequest;
import com.dalmetix.android.http.beans.TwoStepSmsEnableRequest;
import com.dalmetix.android.http.beans.TwoStepSmsEnableResponse;
import com.dalmetix.android.http.beans.TwoStepSmsSendRequest;
import com.dalmetix.android.http.response.TwoStepVerificationGetResponse;
import com.dalmetix.android.http.response.TwoStepVerificationPostResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.google.gson.JsonObject;

public interface AccountApi {
    @POST
    Call<ServerResponseHttpBean> auth(@Url String url, @Body AuthenticationHttpBean bean);

    @POST
    Call<ServerResponseHttpBean> change(@Url String url, @Body ChangePostRequest bean);

    /**
     * The response is typed as Object, so the converter decides its runtime shape and callers must
     * cast it.
     */
    @Headers({ "Accept: vnd.dalmetix.v3+json" })
    @POST
    Call<Object> check(@Header("Authorization") String auth, @Url String url, @Body CheckRequest bean);

    /**
     * Plain GET with no body and no auth header parameter, so any credentials must come from the
     * URL or from interceptors.
     */
    @GET
    Call<ServerResponseHttpBean> get(@Url String url);

    @GET
    Call<GetRecoveryKeyHttpBean> getRecoveryKeyHttpBean(@Url String url);

    @GET
    Call<TwoStepVerificationGetResponse> getTwoStep(@Url String url);

    @POST
    Call<ServerResponseHttpBean> login(@Url String url, @Body LoginRequest bean);

    /**
     * The two patch overloads differ only in body type, and Java picks one from the static type of
     * the argument.
     */
    @PATCH
    Call<ServerResponseHttpBean> patch(@Url String url, @Body AccountPatchHttpBean bean);

    @PATCH
    Call<ServerResponseHttpBean> patch(@Url String url, @Body StorageRegionHttpPost bean);

    /**
     * Sends a raw JsonObject for cases where no typed bean exists.
     */
    @POST
    Call<ServerResponseHttpBean> post(@Url String url, @Body JsonObject bean);

    @Headers({ "Accept: vnd.dalmetix.v3+json" })
    @POST
    Call<TwoStepVerificationPostResponse> postTwoStep(@Url String url, @Body TwoStepSmsAuthRequest bean);

    /**
     * The two checkAccount overloads differ in method and input: this one POSTs a body, the other
     * sends a GET with the email as a query parameter.
     */
    @Headers({ "Accept: vnd.dalmetix.v3+json" })
    @POST
    Call<AccountCheckHttpBean> checkAccount(@Url String url, @Body CheckAccountHttpBean bean);

    @Headers({ "Accept: vnd.dalmetix.v3+json" })
    @GET
    Call<AccountsCheckV6HttpBean> checkAccount(@Header("Authorization") String auth, @Url String url, @Query("email") String email);

    @Headers({ "Accept: vnd.dalmetix.v3+json" })
    @POST
    Call<ServerResponseHttpBean> create(@Header("Authorization") String auth, @Url String url, @Body CreateRequest request);

    /**
     * Unlike its neighbours, this path is resolved against the Retrofit base URL and cannot be
     * chosen per call.
     */
    @POST("account/phone")
    Call<TwoStepSmsEnableResponse> enableTwoStepSms(@Body TwoStepSmsEnableRequest request);

    /**
     * Despite the get prefix, both two-step SMS calls here send POST requests with a body.
     */
    @POST
    Call<ServerResponseHttpBean> getTwoStepSmsAuth(@Url String url, @Body TwoStepSmsAuthRequest request);

    @POST
    Call<ServerResponseHttpBean> getTwoStepSmsSend(@Url String url, @Body TwoStepSmsSendRequest request);
}
