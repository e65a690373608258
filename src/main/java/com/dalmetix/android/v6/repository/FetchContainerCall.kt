/*
 * Fetches one container by id through the API when invoked, returning the Retrofit response
 * without checking it for success.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.ContainerApi
import com.dalmetix.android.v6.api.model.ContainerResponse
import retrofit2.Response

data class FetchContainerCall(
    private val containerApi: ContainerApi,
    private val id: String,
) {
    suspend operator fun invoke(): Response<ContainerResponse> {
        return containerApi.get(id)
    }
}
