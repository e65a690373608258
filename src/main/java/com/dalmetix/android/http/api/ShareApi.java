/*
 * Retrofit interface for shares: delete, raw get, several PATCH variants, batch updates and share
 * creation. Each target address is passed in through @Url. PATCH is overloaded by body type, and
 * the patch and batch variants that take a prebuilt RequestBody or a JsonObject let callers send
 * JSON that the typed beans cannot express.
 */
package com.dalmetix.android.http.api;

import com.dalmetix.android.http.beans.ServerResponseHttpBean;
import com.dalmetix.android.http.beans.ShareBatchPatchJson;
import com.dalmetix.android.http.beans.ShareJson;
import com.dalmetix.android.http.beans.SharePostJson;
import com.dalmetix.android.http.response.ShareBatchResponse;
import com.dalmetix.android.http.response.SharesResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Url;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface ShareApi {
    @HTTP(hasBody = true, method = "DELETE")
    Call<ServerResponseHttpBean> delete(@Url String url, @Body JsonElement jsonElement);

    /**
     * Returns the raw ResponseBody, so the caller parses it and must close it.
     */
    @GET
    Call<ResponseBody> get(@Url String url);

    @PATCH
    Call<SharesResponse> patch(@Url String url, @Body ShareJson shareJson);

    @PATCH
    Call<SharesResponse> patch(@Url String url, @Body JsonObject bean);

    /**
     * The list overload sends a JSON array of shares in one request.
     */
    @PATCH
    Call<SharesResponse> patch(@Url String url, @Body List<ShareJson> shares);

    @PATCH
    Call<ShareBatchResponse> patchBatches(@Url String url, @Body List<ShareBatchPatchJson> shareBatchPatchJsons);

    /**
     * This sends a prebuilt body as is, bypassing the converter that patchBatches uses.
     */
    @PATCH
    Call<ShareBatchResponse> patchShareBatch(@Url String url, @Body RequestBody json);

    @POST
    Call<SharesResponse> postShare(@Url String url, @Body SharePostJson json);
}
