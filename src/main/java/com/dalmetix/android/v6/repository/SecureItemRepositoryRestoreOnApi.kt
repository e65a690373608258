/*
 * Asks the API to restore one recycled secure item, sending its item id and the given recycle
 * date.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.model.SecureItemResponse
import com.dalmetix.android.v6.database.model.SecureItemV6
import org.joda.time.DateTime
import retrofit2.Response
import java.util.Date

internal suspend fun SecureItemRepository.sendRestore(secureItem: SecureItemV6, recycled: Date): Response<SecureItemResponse> {
	// The Date is formatted as an ISO 8601 string through Joda, offset included.
	val recycledAt = DateTime(recycled).toString()
	return secureItemApi.restore(secureItem.itemId, recycledAt)
}
