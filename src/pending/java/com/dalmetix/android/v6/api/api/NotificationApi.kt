package com.dalmetix.android.v6.api.api

import com.dalmetix.android.v6.api.model.MarkSeenRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Notification calls. Delete and mark-seen act on many notifications at once.
 */
interface NotificationApi {
    @DELETE("/api/notification/")
    suspend fun delete(@Query("ids") ids: String?): Response<Unit>

    /**
     * Marks many notifications at once by patching the collection path with a list.
     */
    @PATCH("/api/notification/")
    suspend fun markSeenAll(@Body list: List<MarkSeenRequest>): Response<Unit>

    /**
     * A POST with no body; the id in the path is all that is sent.
     */
    @POST("/api/notification/{id}/resend/")
    suspend fun resend(@Path("id") id: String?): Response<Unit>
}
