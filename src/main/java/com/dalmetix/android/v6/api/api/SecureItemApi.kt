package com.dalmetix.android.v6.api.api

import com.dalmetix.android.v6.api.model.HistoryResponse
import com.dalmetix.android.v6.api.model.HowPatchRequest
import com.dalmetix.android.v6.api.model.HowPatchResponse
import com.dalmetix.android.v6.api.model.HowPostRequest
import com.dalmetix.android.v6.api.model.HowPostResponse
import com.dalmetix.android.v6.api.model.PatchSecureItemRequest
import com.dalmetix.android.v6.api.model.PostSecureItemRequest
import com.dalmetix.android.v6.api.model.SecureItemResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Secure item calls. Several endpoints share a path and differ only by method or query, so check
 * both before changing one.
 */
interface SecureItemApi {
    @POST("/api/secure_item/")
    suspend fun create(@Body postSecureItemRequest: PostSecureItemRequest): Response<SecureItemResponse>

    @DELETE("/api/secure_item/{id}/")
    suspend fun delete(@Path("id") id: String): Response<Any>

    /**
     * Same path as deleteHistory. change_reason selects the history entries to remove, instead of
     * one history_id.
     */
    @DELETE("/api/secure_item/{id}/history/")
    suspend fun deleteAllHistory(@Path("id") id: String, @Query("change_reason") changeReason: Int): Response<Unit>

    /**
     * Deletes several items in one call; ids is a single query value.
     */
    @DELETE("/api/secure_item/")
    suspend fun deleteByIds(@Query("ids") ids: String?): Response<Any>

    @DELETE("/api/secure_item/{id}/history/")
    suspend fun deleteHistory(@Path("id") id: String, @Query("history_id") historyId: String?): Response<Unit>

    @GET("/api/secure_item/{id}/")
    suspend fun get(@Path("id") id: String): Response<SecureItemResponse>

    @GET("/api/secure_item/{id}/history/")
    suspend fun getHistory(@Path("id") id: String, @Query("change_reason") changeReason: Int): Response<List<HistoryResponse>>

    /**
     * Unlike the other methods, the Continuation type has no wildcard. The result is one list per
     * request entry.
     */
    @PATCH("/api/how/")
    suspend fun howPatch(@Body list: List<HowPatchRequest>): Response<List<List<HowPatchResponse>>>

    @POST("/api/how/")
    suspend fun howPost(@Body list: List<@JvmSuppressWildcards HowPostRequest>): Response<List<List<HowPostResponse>>>

    /**
     * A null changeReason leaves the query parameter out, because Retrofit drops null query
     * values.
     */
    @PATCH("/api/secure_item/")
    suspend fun patch(@Query("change_reason") changeReason: Int?, @Body list: List<PatchSecureItemRequest>): Response<List<SecureItemResponse>>

    /**
     * date is sent as the caller formats it; restore below takes it the same way.
     */
    @PATCH("/api/secure_item/{id}/recycle/")
    suspend fun recycle(@Path("id") id: String, @Query("date") date: String?): Response<SecureItemResponse>

    @PATCH("/api/secure_item/{id}/restore/")
    suspend fun restore(@Path("id") id: String, @Query("date") date: String?): Response<SecureItemResponse>
}
