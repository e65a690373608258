package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.GroupApi
import com.dalmetix.android.v6.api.model.UpdateGroupAccountRequest
import com.dalmetix.android.v6.repository.base.BaseRepository
import javax.inject.Inject

class GroupAccountRepository @Inject constructor(
    private val groupApi: GroupApi
) : BaseRepository() {

    suspend fun getGroupAccount(groupId: String, accountId: String) {

    }

    /**
     * Sends one group account's private key. The group and account ids go as separate arguments,
     * and the request body wraps only the key.
     */
    suspend fun updateGroupAccountOnApi(groupId: String, accountId: String, privateKey: String) = callApi {
        groupApi.updateGroupAccount(groupId, accountId, UpdateGroupAccountRequest(privateKey))
    }

    suspend fun deletedOnApi(ids: Set<String>) {

    }

    suspend fun insertOrReplace(groups: List<Any>) {

    }
}
