package com.dalmetix.android.v6.api.api;

import com.dalmetix.android.v6.api.model.HistoryResponse;
import com.dalmetix.android.v6.api.model.HowPatchRequest;
import com.dalmetix.android.v6.api.model.HowPatchResponse;
import com.dalmetix.android.v6.api.model.HowPostResponse;
import com.dalmetix.android.v6.api.model.PatchSecureItemRequest;
import com.dalmetix.android.v6.api.model.PostSecureItemRequest;
import com.dalmetix.android.v6.api.model.SecureItemResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.AbstractParamSpec;
import unnamed.Continuation;
import unnamed.Unit;

/**
 * Secure item calls. Several endpoints share a path and differ only by method or query, so check
 * both before changing one.
 */
public interface SecureItemApi {
    @POST("/api/secure_item/")
    Object create(@Body PostSecureItemRequest postSecureItemRequest, Continuation<? super Response<SecureItemResponse>> continuation);

    @DELETE("/api/secure_item/{id}/")
    Object delete(@Path("id") String id, Continuation<? super Response<Object>> continuation);

    /**
     * Same path as deleteHistory. change_reason selects the history entries to remove, instead of
     * one history_id.
     */
    @DELETE("/api/secure_item/{id}/history/")
    Object deleteAllHistory(@Path("id") String id, @Query("change_reason") int changeReason, Continuation<? super Response<Unit>> continuation);

    /**
     * Deletes several items in one call; ids is a single query value.
     */
    @DELETE("/api/secure_item/")
    Object deleteByIds(@Query("ids") String ids, Continuation<? super Response<Object>> continuation);

    @DELETE("/api/secure_item/{id}/history/")
    Object deleteHistory(@Path("id") String id, @Query("history_id") String historyId, Continuation<? super Response<Unit>> continuation);

    @GET("/api/secure_item/{id}/")
    Object get(@Path("id") String id, Continuation<? super Response<SecureItemResponse>> continuation);

    @GET("/api/secure_item/{id}/history/")
    Object getHistory(@Path("id") String id, @Query("change_reason") int changeReason, Continuation<? super Response<List<HistoryResponse>>> continuation);

    /**
     * Unlike the other methods, the Continuation type has no wildcard. The result is one list per
     * request entry.
     */
    @PATCH("/api/how/")
    Object howPatch(@Body List<HowPatchRequest> list, Continuation<Response<List<List<HowPatchResponse>>>> continuation);

    @POST("/api/how/")
    Object howPost(@Body List<AbstractParamSpec> list, Continuation<Response<List<List<HowPostResponse>>>> continuation);

    /**
     * A null changeReason leaves the query parameter out, because Retrofit drops null query
     * values.
     */
    @PATCH("/api/secure_item/")
    Object patch(@Query("change_reason") Integer changeReason, @Body List<PatchSecureItemRequest> list, Continuation<? super Response<List<SecureItemResponse>>> continuation);

    /**
     * date is sent as the caller formats it; restore below takes it the same way.
     */
    @PATCH("/api/secure_item/{id}/recycle/")
    Object recycle(@Path("id") String id, @Query("date") String date, Continuation<? super Response<SecureItemResponse>> continuation);

    @PATCH("/api/secure_item/{id}/restore/")
    Object restore(@Path("id") String id, @Query("date") String date, Continuation<? super Response<SecureItemResponse>> continuation);
}
