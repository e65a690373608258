/*
 * Wraps one secure item id in a one-element request list and returns the raw howPatch response.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.model.HowPatchRequest
import com.dalmetix.android.v6.api.model.HowPatchResponse
import retrofit2.Response

internal suspend fun SecureItemRepository.fetchHowToPatch(secureItemId: String): Response<List<List<HowPatchResponse>>> {
    return secureItemApi.howPatch(listOf(HowPatchRequest(secureItemId)))
}
