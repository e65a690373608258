/*
 * Adds items to a container in the same way as the id-based call, but takes a Container object
 * instead of its id.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.ContainerApi
import com.dalmetix.android.v6.model.ContainerItem
import retrofit2.Response
import unnamed.Container

data class AddItemsToContainerCall(
    private val containerApi: ContainerApi,
    private val container: Container,
    private val containerItems: List<ContainerItem>,
) {
    suspend operator fun invoke(): Response<List<ContainerItem>> {
        // Only the container's id is sent, and it is read when invoked rather than at
        // construction.
        return containerApi.addItems(container.id, containerItems)
    }
}
