package com.dalmetix.android.v6.repository

import android.content.Context
import com.dalmetix.android.v6.api.api.GroupApi
import com.dalmetix.android.v6.api.model.UpdateGroupAccountRequest
import com.dalmetix.android.v6.repository.base.BaseRepository
import unnamed.GroupAccountEntity
import unnamed.GroupAccountDao
import unnamed.logV6

class GroupAccountRepository(context: Context,
                             private val groupAccountDao: GroupAccountDao,
                             private val groupApi: GroupApi) : BaseRepository(context) {

    suspend fun getGroupAccount(groupId: String, accountId: String): GroupAccountEntity? {
        return groupAccountDao.getGroupAccount(groupId, accountId).also {
            logV6("get group_account by groupId: $groupId and accountId: $accountId -> $it")
        }
    }

    /**
     * An empty list returns before the DAO call, so nothing is written or logged.
     */
    suspend fun insertOrReplace(groups: List<GroupAccountEntity>) {
        if (groups.isEmpty()) return
        groupAccountDao.insertOrReplace(groups)
        logV6(
            "insert container_groups ${groups.joinToString()}")
    }

    /**
     * Removes local rows for ids already deleted on the API. An empty set skips the DAO call and
     * the log.
     */
    suspend fun deletedOnApi(groupAccountIds: Set<String>) {
        if (groupAccountIds.isEmpty()) return
        groupAccountDao.deleteContainerGroups(groupAccountIds)
        logV6("delete container_groups ${groupAccountIds.joinToString()}")
    }

    /**
     * Sends one group account's private key. The group and account ids go as separate arguments,
     * and the request body wraps only the key. Only the API is called. The local group_account
     * row is not changed here.
     */
    suspend fun updateGroupAccountOnApi(groupId: String, accountId: String, privateKey: String) =
        callApi {
            groupApi.updateGroupAccount(groupId, accountId, UpdateGroupAccountRequest(privateKey))
        }.also { logV6("update group account: groupId: $groupId, accountId: $accountId") }
}
