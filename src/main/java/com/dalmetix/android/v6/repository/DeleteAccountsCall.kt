package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.ContainerApi

// The API takes the account ids as one comma-separated string.
suspend fun deleteAccountsCall(containerApi: ContainerApi, containerId: String, deletedAccountIds: Set<String>) =
    containerApi.deleteAccounts(containerId, deletedAccountIds.joinToString(","))
