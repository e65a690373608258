/*
 * Reads a container's accounts through the container API, by container id.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.ContainerApi

suspend fun fetchContainerAccountsCall(containerApi: ContainerApi, containerId: String) =
    containerApi.getAccounts(containerId)
