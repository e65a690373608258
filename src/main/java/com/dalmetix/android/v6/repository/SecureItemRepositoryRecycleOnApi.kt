/*
 * Asks the API to recycle one secure item, sending its item id and the given date as the deletion
 * time.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.model.SecureItemResponse
import com.dalmetix.android.v6.database.model.SecureItemV6
import org.joda.time.DateTime
import retrofit2.Response
import java.util.Date

internal suspend fun SecureItemRepository.sendRecycle(secureItem: SecureItemV6, date: Date): Response<SecureItemResponse> {
    // Joda's DateTime.toString() gives an ISO 8601 string with the default time zone's offset.
    val deletedAt = DateTime(date).toString()
    return secureItemApi.recycle(secureItem.itemId, deletedAt)
}
