/*
 * Builds an update request for one account of a container and sends it through the container API.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.ContainerApi
import com.dalmetix.android.v6.api.model.UpdateContainerRecipientRequest
import com.dalmetix.android.v6.model.ContainerStatus
import com.dalmetix.android.v6.model.ContainerWaitingPeriod
import com.dalmetix.android.v6.model.PermissionV6

/**
 * Each null setting is passed on as null; the request's first field is always null, and privateKey
 * is always included.
 */
suspend fun updateContainerAccountCall(
    containerApi: ContainerApi,
    containerId: String,
    accountId: String,
    permission: PermissionV6?,
    status: ContainerStatus?,
    waitingPeriod: ContainerWaitingPeriod?,
    privateKey: String
) = containerApi.updateContainerAccount(
    containerId,
    accountId,
    UpdateContainerRecipientRequest(null, permission?.value, status?.value, waitingPeriod?.value, privateKey)
)
