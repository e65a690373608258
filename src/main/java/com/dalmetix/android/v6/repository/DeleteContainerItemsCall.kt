/*
 * Deletes several items of one container in a single request.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.ContainerApi
import retrofit2.Response

data class DeleteContainerItemsCall(
    private val containerApi: ContainerApi,
    private val containerId: String,
    private val deletedItemsIds: Set<String>,
) {
    suspend operator fun invoke(): Response<Unit> {
        // Ids are joined with commas, so {a, b} becomes "a,b", and an empty set gives an empty
        // string.
        return containerApi.deleteItems(containerId, deletedItemsIds.joinToString(","))
    }
}
