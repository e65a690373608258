/*
 * Passes account additions for one container straight to the container API.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.ContainerApi
import com.dalmetix.android.v6.api.model.ContainerAccountRequest

/**
 * The whole list goes in one request, unchanged.
 */
suspend fun addAccountsCall(
    containerApi: ContainerApi,
    containerId: String,
    containerAccountsRequest: List<ContainerAccountRequest>
) = containerApi.addAccounts(containerId, containerAccountsRequest)
