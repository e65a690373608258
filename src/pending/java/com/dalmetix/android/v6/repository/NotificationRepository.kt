package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.NotificationApi
import com.dalmetix.android.v6.api.model.MarkSeenRequest
import retrofit2.Response
import unnamed.NotificationEntity

class NotificationRepository(
    private val notificationApi: NotificationApi
) {

    private suspend fun deleteFromApi(item: NotificationEntity) =
        notificationApi.delete(item.id)

    /**
     * Several ids share the single-item delete endpoint, sent as one comma-separated string.
     */
    private suspend fun deleteAllFromApi(ids: List<String>) =
        notificationApi.delete(ids.joinToString(","))

    /**
     * Each id is wrapped in its own MarkSeenRequest, and all are sent in one call.
     */
    private suspend fun markSeenAllFromApi(ids: List<String>) =
        notificationApi.markSeenAll(ids.map { MarkSeenRequest(it) })

    private suspend fun resendFromApi(containerAccountId: String): Response<Unit> {
        return notificationApi.resend(containerAccountId)
    }
}
