/*
 * Requests the account share containers from the API. It takes nothing but the API, so every
 * invoke sends the same request.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.ContainerApi
import com.dalmetix.android.v6.api.model.AccountShareContainersResponse
import retrofit2.Response

data class GetAccountShareContainersCall(
    private val containerApi: ContainerApi,
) {
    suspend operator fun invoke(): Response<AccountShareContainersResponse> {
        return containerApi.getAccountShareContainers()
    }
}
