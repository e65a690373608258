/*
 * Keeps local container-group rows in step with a remote container API and turns joined local rows
 * into Member records. Plain reads go straight to the DAO. The methods ending in OnApi call the
 * API through callApi and change the DAO only inside onSuccess, so a failed call leaves local rows
 * as they were. fetchContainerGroup uses a local row that has a description and otherwise
 * refreshes the container's groups from the API before reading the row back. Each operation logs
 * its inputs and result.
 */
package com.dalmetix.android.v6.repository

import android.content.Context
import com.dalmetix.android.v6.api.api.ContainerApi
import com.dalmetix.android.v6.api.model.ContainerGroupRequest
import com.dalmetix.android.v6.api.model.UpdateContainerRecipientRequest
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

    /**
     * Returns null when the DAO finds no joined row. Without groupV6 the group name falls back to
     * an empty string and its accounts to an empty list.
     */
    suspend fun getShareRecipient(id: String): Member? {
        val member = containerGroupDao.getShareRecipient(id)?.let {
            val account = it.container
            val containerGroup = it.containerGroup
            val group = AccountGroup(
                it.groupV6?.name.orEmpty(),
                containerGroup.id,
                containerGroup.group,
                it.groupV6?.accounts ?: emptyList<String>()
            )
            // isPending and isAccepted are computed independently: for example, an ACCEPTED row
            // with a null description is both pending and accepted.
            Member(
                group,
                containerGroup.container,
                account.type,
                containerGroup.permission,
                containerGroup.status,
                null,
                shared = containerGroup.created,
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

    /**
     * Makes one DAO lookup per active group. Groups whose lookup returns null are dropped by
     * mapNotNull, so the list can be shorter than the active groups.
     */
    suspend fun getShareRecipientsByContainerId(containerId: String): List<Member> {
        val recipients = getActiveContainerGroups(containerId).mapNotNull {
            getShareRecipient(it.id)
        }
        Logger.log("get share groups by containerId $containerId -> ${recipients.joinToString()}")
        return recipients
    }

    suspend fun insertOrReplace(containerGroups: List<ContainerGroup>) {
        // An empty list returns at once, with no DAO call and no log line.
        if (containerGroups.isEmpty()) return
        containerGroupDao.insertOrReplace(containerGroups)
        Logger.log("insert container_groups ${containerGroups.joinToString()}")
    }

    /**
     * Deletes local rows only and makes no API call. An empty set returns early.
     */
    suspend fun deletedOnApi(ids: Set<String>) {
        if (ids.isEmpty()) return
        containerGroupDao.deleteGroups(ids)
        Logger.log("delete container_groups ${ids.joinToString()}")
    }

    /**
     * An empty set yields success without a network call. Otherwise the ids are sent comma-joined,
     * so {"a","b"} becomes "a,b", and matching local rows are deleted only if the API succeeds.
     * The log line runs only on the API branch, on success and on failure alike.
     */
    suspend fun deleteGroupsOnApi(containerId: String, accountIds: Set<String>) =
        if (accountIds.isEmpty()) Result.success(Unit)
        else callApi { containerApi.deleteGroups(containerId, accountIds.joinToString(",")) }.onSuccess {
            containerGroupDao.delete(containerId, accountIds)
        }.also {
            Logger.log("delete groups in container $containerId, accountIds: ${accountIds.joinToString()}")
        }

    suspend fun addGroupsToContainerOnApi(containerId: String, containerGroupsRequest: List<ContainerGroupRequest>): Result<List<ContainerGroup>> {
        if (containerGroupsRequest.isEmpty()) return Result.success(emptyList())
        // Response items are converted to ContainerGroup before caching, and the returned Result
        // carries the converted list.
        return callApi { containerApi.addGroups(containerId, containerGroupsRequest) }.map { it.map { group -> ContainerGroup(group) } }.onSuccess {
            containerGroupDao.insertOrReplace(it)
        }.also {
            Logger.log("add groups to container $containerId, requests: ${containerGroupsRequest.joinToString()} -> $it")
        }
    }

    /**
     * Each null argument becomes a null field in the request. Permission, status and waiting
     * period are sent as their value properties.
     */
    suspend fun updateContainerGroupOnApi(
        containerId: String,
        groupId: String,
        id: String? = null,
        permission: PermissionV6? = null,
        status: ContainerStatus? = null,
        waitingPeriod: ContainerWaitingPeriod? = null,
        privateKey: String? = null
    ) =
        callApi {
            containerApi.updateContainerGroup(
                containerId, groupId,
                UpdateContainerRecipientRequest(id, permission?.value, status?.value, waitingPeriod?.value, privateKey)
            )
        }.onSuccess {
            // When the requested status is REJECTED, the returned row is deleted locally by its
            // id. Any other status, including null, stores the returned row.
            if (status == ContainerStatus.REJECTED) containerGroupDao.delete(it.id)
            else containerGroupDao.insertOrReplace(ContainerGroup(it))
        }.also {
            Logger.log("update container account: " +
                "containerId: $containerId, groupId: $groupId, permission: $permission, status: $status, waitingPeriod: $waitingPeriod  -> $it ")
        }

    suspend fun fetchContainerGroup(containerId: String, groupId: String): Result<ContainerGroup?> {
        val innerResult1 = containerGroupDao.getByContainerIdAndGroupId(containerId, groupId)
        // A cached row counts as usable only when its description is non-null. runCatching just
        // wraps it in a success.
        if (innerResult1?.description != null) {
            return runCatching { innerResult1 }
                .also {
                    Logger.log("get container group for containerId: $containerId, groupId: $groupId -> $it ")
                }
        }
        // Fetches every group of the container, not only groupId. If groupId is missing from the
        // response, the final read-back yields success(null).
        val innerResult2 = callApi { containerApi.getGroups(containerId) }.map { response ->
            response.results.map(::ContainerGroup)
        }
        // The cache is written only when the fetch succeeded; an empty result list skips the
        // write.
        if (innerResult2.isSuccess) {
            insertOrReplace(innerResult2.getOrThrow())
        }
        // A failed API call is returned as is; otherwise the freshly stored group is read back
        return innerResult2.map { containerGroupDao.getByContainerIdAndGroupId(containerId, groupId) }
            .also {
                Logger.log("get container group for containerId: $containerId, groupId: $groupId -> $it ")
            }
    }
}
