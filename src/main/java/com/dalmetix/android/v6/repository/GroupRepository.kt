/*
 * Keeps local group rows and the group API in step: bulk deletes and inserts go to GroupDao,
 * fetchGroup reads the cache before the API, and updateGroupOnApi only calls the API. Empty input
 * to the bulk methods returns before the DAO or the log is touched.
 */
package com.dalmetix.android.v6.repository

import android.content.Context
import com.dalmetix.android.v6.api.api.GroupApi
import com.dalmetix.android.v6.api.model.AccountUpdateGroupRequest
import com.dalmetix.android.v6.api.model.UpdateGroupRequest
import com.dalmetix.android.v6.repository.base.BaseRepository
import unnamed.GroupDao
import unnamed.GroupEntity
import unnamed.logV6

class GroupRepository(
    context: Context,
    internal val groupDao: GroupDao,
    private val groupApi: GroupApi,
) : BaseRepository(context) {

    suspend fun deletedOnApi(groupIds: Set<String>) {
        if (groupIds.isEmpty()) return
        groupDao.deleteGroups(groupIds)
        logV6("delete groups ${groupIds.joinToString()}")
    }

    suspend fun fetchGroup(groupId: String): Result<GroupEntity> {
        val group = groupDao.getGroup(groupId)
        // A cached group without a name is fetched again from the API
        if (group?.name != null) {
            return Result.success(group).also { logV6("get group $groupId -> $it") }
        }
        val result = callApi {
            groupApi.get(groupId)
        }
        // A failure stays as it is, and a success is wrapped as GroupEntity but not written back
        // to groupDao.
        return result.map { GroupEntity(it) }.also { logV6("get group $groupId -> $it") }
    }

    suspend fun insertOrReplace(groups: List<GroupEntity>) {
        if (groups.isEmpty()) return
        groupDao.insertOrReplace(groups)
        logV6("insert groups ${groups.joinToString()}")
    }

    suspend fun updateGroupOnApi(id: String, publicKey: String, accounts: List<AccountUpdateGroupRequest>) = callApi {
        // The id goes both as the path argument and in the body, and the last body field is sent
        // as null.
        groupApi.updateGroup(id, UpdateGroupRequest(id, publicKey, accounts, null))
    }.also { logV6("update group: id: $id, accounts: ${accounts.joinToString { it.toString() }}") }
}
