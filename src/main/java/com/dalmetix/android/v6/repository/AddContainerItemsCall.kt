/*
 * Wraps one request that adds a list of items to the container with the given id string; invoking
 * the object as a suspend function sends it.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.ContainerApi
import com.dalmetix.android.v6.model.ContainerItem
import retrofit2.Response

data class AddContainerItemsCall(
    private val containerApi: ContainerApi,
    private val containerId: String,
    private val newContainerItems: List<ContainerItem>,
) {
    suspend operator fun invoke(): Response<List<ContainerItem>> {
        // The Retrofit response is returned as is, so callers check success and body themselves.
        return containerApi.addItems(containerId, newContainerItems)
    }
}
