package com.dalmetix.android.v6.repository

import android.content.Context
import com.dalmetix.android.v6.api.api.ContainerApi
import com.dalmetix.android.v6.model.ContainerStatus
import com.dalmetix.android.v6.model.ContainerWaitingPeriod
import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.v6.repository.base.BaseRepository
import unnamed.AccountGroup
import unnamed.ContainerGroup
import unnamed.ContainerGroupDao
import unnamed.Logger
import unnamed.Member

class ContainerGroupRepository(context: Context, val containerGroupDao: ContainerGroupDao, val containerApi: ContainerApi) :
    BaseRepository(context) {

    suspend fun getShareRecipient(id: String): Member? {
        val member = containerGroupDao.getShareRecipient(id)?.let {
            val account = it.container
            val containerGroup = it.containerGroup
            val group = AccountGroup(
                it.groupV6?.name.orEmpty(),
                containerGroup.id,
                containerGroup.group,
                it.groupV6?.members ?: emptyList()
            )
            Member(
                group,
                containerGroup.container,
                account.type,
                containerGroup.permission,
                containerGroup.status,
                null,
                shared = account.shared,
                isPending = containerGroup.description == null || containerGroup.status == ContainerStatus.PENDING_ACCOUNT,
                isAccepted = containerGroup.status == ContainerStatus.ACCEPTED
            )
        }
        Logger.log("get share recipient by id $id -> $member")
        return member
    }

    suspend fun getActiveContainerGroups(containerId: String) = containerGroupDao
        .getActiveContainerGroups(containerId)
        .also {
            Logger.log("get active container groups by containerId $containerId -> ${it.joinToString()}")
        }

    suspend fun getByContainerId(containerId: String) = containerGroupDao
        .getContainerGroupById(containerId)
        .also {
            Logger.log("get container_group by id $containerId -> $it")
        }

    suspend fun getShareRecipientsByContainerId(containerId: String): List<Member> {
        // Groups whose recipient lookup returns null are dropped, so the result can be shorter
        // than the active group list.
        val recipients = getActiveContainerGroups(containerId).mapNotNull {
            getShareRecipient(it.id)
        }
        Logger.log("get share groups by containerId $containerId -> ${recipients.joinToString()}")
        return recipients
    }

    suspend fun insertOrReplace(containerGroups: List<ContainerGroup>) {
        // Empty input is a no-op and writes no log line.
        if (containerGroups.isEmpty()) return
        containerGroupDao.insertOrReplace(containerGroups)
        Logger.log("insert container_groups ${containerGroups.joinToString()}")
    }

    suspend fun deletedOnApi(ids: Set<String>) {
        if (ids.isEmpty()) return
        containerGroupDao.deleteGroups(ids)
        Logger.log("delete container_groups ${ids.joinToString()}")
    }

    suspend fun deleteGroupsOnApi(containerId: String, accountIds: Set<String>) =
        if (accountIds.isEmpty()) Result.success(Unit)
        else callApi { containerApi.deleteGroups(containerId, accountIds) }.onSuccess {
            // The local rows are deleted only after the API call succeeds, so a failed call leaves
            // the table unchanged.
            containerGroupDao.delete(containerId, accountIds)
        }.also {
            Logger.log("delete groups in container $containerId, accountIds: ${accountIds.joinToString()}")
        }

    suspend fun addGroupsToContainerOnApi(containerId: String, groupIds: List<String>): Result<List<ContainerGroup>> {
        if (groupIds.isEmpty()) return Result.success(emptyList())
        return callApi { containerApi.addGroupsToContainer(containerId, groupIds) }.map { it.map { group -> ContainerGroup(group) } }.onSuccess {
            // The rows stored are the ones the server returned, not the ids that were requested.
            containerGroupDao.insertOrReplace(it)
        }.also {
            Logger.log("add groups to container $containerId, requests: ${groupIds.joinToString()} -> $it")
        }
    }

    suspend fun updateContainerGroupOnApi(
        containerId: String,
        groupId: String,
        id: String? = null,
        permission: PermissionV6? = null,
        status: ContainerStatus? = null,
        waitingPeriod: ContainerWaitingPeriod? = null,
        accountId: String? = null
    ) =
        callApi {
            containerApi.updateContainerGroup(containerId, groupId, id, permission, status, waitingPeriod, accountId)
        }.onSuccess {
            // A rejected group is removed locally by the id the server returned rather than
            // stored, so rejected rows never remain in the table.
            if (status == ContainerStatus.REJECTED) containerGroupDao.delete(it.id)
            else containerGroupDao.insertOrReplace(ContainerGroup(it))
        }.also {
            Logger.log("update container account: " +
                "containerId: $containerId, groupId: $groupId, permission: $permission, status: $status, waitingPeriod: $waitingPeriod  -> $it ")
        }

}
