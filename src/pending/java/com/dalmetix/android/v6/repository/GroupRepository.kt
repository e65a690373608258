package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.GroupApi
import com.dalmetix.android.v6.api.model.AccountUpdateGroupRequest
import com.dalmetix.android.v6.api.model.UpdateGroupRequest
import com.dalmetix.android.v6.repository.base.BaseRepository
import javax.inject.Inject

class GroupRepository @Inject constructor(
    private val groupApi: GroupApi
) : BaseRepository() {

    suspend fun fetchGroup(id: String) = callApi {
        groupApi.get(id)
    }

    suspend fun updateGroupOnApi(id: String, publicKey: String, accounts: List<AccountUpdateGroupRequest>) = callApi {
        // The group id is passed both as the call argument and inside the request body. The
        // request's last field is always null from here.
        groupApi.updateGroup(id, UpdateGroupRequest(id, publicKey, accounts, null))
    }

    suspend fun deletedOnApi(ids: Set<String>) {

    }

    suspend fun insertOrReplace(groups: List<Any>) {

    }
}
