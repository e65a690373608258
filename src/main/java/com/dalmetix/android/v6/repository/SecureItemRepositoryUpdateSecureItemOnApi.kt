/*
 * Sends a batch of secure item patches to the API in a single request.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.model.PatchSecureItemRequest
import com.dalmetix.android.v6.api.model.SecureItemResponse
import retrofit2.Response

/**
 * The change reason may be null and is passed to the API as given, with the whole list in one
 * call.
 */
internal suspend fun SecureItemRepository.patchSecureItemsOnApi(
	changeReason: Int?,
	patchRequests: List<PatchSecureItemRequest>
): Response<List<SecureItemResponse>> =
	secureItemApi.patch(changeReason, patchRequests)
