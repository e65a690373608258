/*
 * Sends a patch request built by the caller for the container with the given id.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.ContainerApi
import com.dalmetix.android.v6.api.model.ContainerResponse
import com.dalmetix.android.v6.api.model.PatchContainerRequest
import retrofit2.Response

data class UpdateContainerCall(
    private val containerApi: ContainerApi,
    private val id: String,
    private val request: PatchContainerRequest,
) {
    suspend operator fun invoke(): Response<ContainerResponse> {
        // Unlike deletion, the request is passed through unchanged, so the caller fills in every
        // field, including any id inside it.
        return containerApi.patch(id, request)
    }
}
