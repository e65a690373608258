package com.dalmetix.android.v6.api.api

import com.dalmetix.android.v6.api.model.PostSecureItemTagRequest
import com.dalmetix.android.v6.api.model.SecureItemTagResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Creates and deletes secure item tags.
 */
interface SecureItemTagApi {
    @POST("/api/secure_item_tag/")
    suspend fun createTag(@Body postSecureItemTagRequest: PostSecureItemTagRequest): Response<SecureItemTagResponse>

    /**
     * Deletes a tag by its own id, not by the secure item's id.
     */
    @DELETE("/api/secure_item_tag/{id}/")
    suspend fun deleteTag(@Path("id") id: String): Response<Unit>
}
