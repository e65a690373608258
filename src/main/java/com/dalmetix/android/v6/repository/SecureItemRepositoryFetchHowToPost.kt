/*
 * Builds a one-element howPost request for a secure item and returns the raw response. The request
 * targets the item's folder when it has one, otherwise the given container.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.model.ContainerHowPostRequest
import com.dalmetix.android.v6.api.model.FolderHowPostRequest
import com.dalmetix.android.v6.api.model.HowPostRequest
import com.dalmetix.android.v6.api.model.HowPostResponse
import com.dalmetix.android.v6.database.model.SecureItemV6
import retrofit2.Response

internal suspend fun SecureItemRepository.fetchHowToPost(
    secureItem: SecureItemV6,
    containerId: String,
): Response<List<List<HowPostResponse>>> {

    val folder = secureItem.folder
    // A non-null folder takes precedence, and containerId is then ignored.
    val howPostRequests: List<HowPostRequest> = if (folder != null) {
        listOf(FolderHowPostRequest(folder))
    } else {
        listOf(ContainerHowPostRequest(containerId))
    }

    return secureItemApi.howPost(howPostRequests)
}
