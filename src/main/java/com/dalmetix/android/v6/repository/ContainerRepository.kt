/*
 * Keeps containers in step between a local store reached through containerDao and a remote service
 * reached through containerApi, with every remote call wrapped by callApi into a Result. Lookups
 * such as get, getPersonalContainer and getAll read only the local store, while fetchContainer
 * falls back to the server when the cached copy has no public key. Create, update and item calls
 * go to the server first and write the local copy only after success. Delete calls also remove the
 * local row on success or on a 404 from the server. Item updates compare stored item ids with the
 * requested list, then issue a delete call and an add call before saving.
 */
package com.dalmetix.android.v6.repository

import android.content.Context
import com.dalmetix.android.v6.api.api.ContainerApi
import com.dalmetix.android.v6.api.model.AccountShareContainersResponse
import com.dalmetix.android.v6.api.model.ContainerAccountRequest
import com.dalmetix.android.v6.api.model.ContainerGroupRequest
import com.dalmetix.android.v6.api.model.PatchContainerRequest
import com.dalmetix.android.v6.model.ContainerItem
import com.dalmetix.android.v6.model.ContainerType
import com.dalmetix.android.v6.repository.base.BaseRepository
import com.dalmetix.android.v6.repository.base.ServerExceptionV6
import java.util.Date
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success
import unnamed.Container
import unnamed.ContainerAccount
import unnamed.ContainerDao
import unnamed.ContainerGroup
import unnamed.logDebug
import unnamed.Logger

class ContainerRepository(
    context: Context,
    internal val containerDao: ContainerDao,
    private val containerApi: ContainerApi
) : BaseRepository(context) {

    suspend fun get(id: String): Container? {
        val container = containerDao.findById(id)
        logDebug("get container by id $id -> $container")
        return container
    }

    suspend fun getPersonalContainer(): Container? {
        // An empty result and more than one match both give null, so callers can't tell "none
        // stored" from "ambiguous"; with two personal rows no container is picked.
        val containers = containerDao.findByTypeNullable(ContainerType.PERSONAL.value)
        if (containers.size > 1) {
            Logger.logWarning("Returned more than one personal container: ${containers.joinToString()}")
            return null
        }
        val container = containers.firstOrNull()
        logDebug("get personal container -> $container")
        return container
    }

    suspend fun getOrgContainer(orgId: String): Container? {
        // The organization filter runs in memory after the type query, and the same rule applies:
        // more than one work container for orgId gives null.
        val containers = containerDao.findByTypeNullable(ContainerType.WORK.value).filter { it.organization == orgId }
        if (containers.size > 1) {
            Logger.logWarning("Returned more than one org container: ${containers.joinToString()}")
            return null
        }
        val container = containers.firstOrNull()
        logDebug("get container by orgId: $orgId -> $container")
        return container
    }

    suspend fun getEaContainers(): List<Container> {
        val containers = containerDao.findByType(ContainerType.EMERGENCY_ACCESS.value)
        logDebug("get ea containers -> $containers")
        return containers
    }

    suspend fun getSharedContainers(): List<Container> {
        val containers = containerDao.findByType(ContainerType.SHARE.value)
        logDebug("get shared containers -> $containers")
        return containers
    }

    suspend fun getAll(): List<Container> {
        val containers = containerDao.findAll()
        logDebug("get all containers -> ${containers.size}")
        return containers
    }

    suspend fun insertOrReplace(containers: List<Container>) {
        if (containers.isEmpty()) {
            return
        }
        containerDao.insertOrReplace(containers)
        logDebug("insert containers ${containers.joinToString()}")
    }

    suspend fun fetchContainer(containerId: String): Result<Container> {
        val container = containerDao.findById(containerId)
        // A cached container counts only if it has a public key; otherwise the server copy is
        // returned, and it is mapped but not saved to the local store here.
        if (container != null && container.publicKey != null) {
            val result = success(container)
            logDebug("load container $containerId -> $result")
            return result
        }
        val result = callApi { FetchContainerCall(containerApi, containerId)() }.map { Container(it) }
        logDebug("load container $containerId -> $result")
        return result
    }

    suspend fun deleteContainerOnApi(containerId: String): Result<Unit> {
        val apiResult = callApi { DeleteContainerCall(containerApi, containerId)() }
        if (apiResult.exceptionOrNull() is ServerExceptionV6.Api404Exception) {
            // Already gone on the server, so only the local copy is removed
            containerDao.deleteById(containerId)
            return success(Unit)
        }
        // On success the container returned by the server is converted and deleted in a
        // transaction; any failure other than a 404 is passed through and the local row stays.
        val result = apiResult.map { containerDao.deleteEntityInTransaction(Container(it)) }
        logDebug("delete container $containerId -> $result")
        return result
    }

    /**
     * Only local rows are removed here and no server call is made, matching ids the server has
     * already reported as deleted; an empty set is skipped.
     */
    suspend fun deletedOnApi(containerIds: Set<String>) {
        if (containerIds.isEmpty()) {
            return
        }
        containerDao.deleteByIds(containerIds)
        logDebug("delete containers ${containerIds.joinToString()}")
    }

    suspend fun createContainerOnApi(
        containerId: String,
        parentContainerId: String?,
        containerName: String,
        containerType: ContainerType,
        organization: String?,
        publicKey: String,
        accounts: List<ContainerAccountRequest>?,
        groups: List<ContainerGroupRequest>?,
        expiration: Date?,
        shareBatch: String?,
    ): Result<Triple<Container, List<ContainerAccount>?, List<ContainerGroup>?>> {
        // The arguments are positional, so their order must match CreateContainerCall's
        // constructor, which differs from this method's parameter order.
        val result = callApi {
            CreateContainerCall(
                containerApi,
                containerType,
                expiration,
                containerId,
                parentContainerId,
                containerName,
                accounts,
                groups,
                organization,
                publicKey,
                shareBatch
            )()
        }.map {
            val container = Container(it)
            // Only the container row is saved; the accounts and groups from the response are
            // converted and returned to the caller without being written locally.
            containerDao.saveInTransaction(container)
            val apiContainerAccounts = it.accounts?.map { container -> ContainerAccount(container) }
            val apiContainerGroups = it.groups?.map { group -> ContainerGroup(group) }

            return@map Triple(container, apiContainerAccounts, apiContainerGroups)
        }
        logDebug(
            "create container id: $containerId, parentContainerId: $parentContainerId, containerName: $containerName, containerType: $containerType, organization: $organization, accounts: $accounts, groups: $groups, expiration: $expiration, shareBatch: $shareBatch -> $result"
        )
        return result
    }

    suspend fun updateContainerOnApi(containerId: String, request: PatchContainerRequest): Result<Container> {
        // The local save runs in onSuccess, so a failed update leaves the stored container
        // unchanged.
        val result = callApi { UpdateContainerCall(containerApi, containerId, request)() }.map { Container(it) }.onSuccess {
            containerDao.saveInTransaction(it)
        }
        logDebug("update container $containerId, request: $request -> $result")
        return result
    }

    suspend fun getAccountShareContainers(): Result<AccountShareContainersResponse> {
        // The ids of the account's share containers are returned to the caller and never written
        // to the local store here.
        val result = callApi { GetAccountShareContainersCall(containerApi)() }
        logDebug("getAccountShareContainers -> $result")
        return result
    }

    suspend fun updateContainerItemsOnApi(
        container: Container,
        containerItems: List<ContainerItem>,
    ): Result<Unit> {
        // An empty list returns success without any server call, so it never clears the items of a
        // container.
        if (containerItems.isEmpty()) {
            return success(Unit)
        }
        val containerId = container.id
        val existingIds = container.items.map { it.id }
        val newIds = containerItems.map { it.id }.toSet()
        // Items stored locally but missing from the new list are removed on the server
        val idsToDelete = existingIds.toSet().minus(newIds)
        var itemsUpdated = false
        if (idsToDelete.isNotEmpty()) {
            logDebug("deleteItemsFromContainer $containerId, ids: ${idsToDelete.joinToString(",")}")
            // A failed delete returns at once, so the add call and the local save are both
            // skipped.
            callApi { DeleteContainerItemsCall(containerApi, containerId, idsToDelete)() }.onFailure { return failure(it) }
            itemsUpdated = true
        }
        // Example: stored ids a, b, c and requested ids b, c, d give a delete of a and an add of
        // only item d; b and c are sent in neither call.
        val newContainerItems = containerItems.filterNot { it.id in existingIds }
        if (newContainerItems.isNotEmpty()) {
            logDebug("addItemsToContainer $containerId, newContainerItems: $newContainerItems")
            // If the delete above succeeded and this add fails, the server has already lost those
            // items while the local container still lists them.
            callApi { AddContainerItemsCall(containerApi, containerId, newContainerItems)() }.onFailure {
                return failure(
                    it
                )
            }
            itemsUpdated = true
        }
        // The local save happens only when a server call ran; if the requested ids equal the
        // stored ids, changed item contents are not saved.
        if (itemsUpdated) {
            container.items = containerItems
            containerDao.saveInTransaction(container)
        }
        val result = success(Unit)
        logDebug("update items in container $container, containerItems: ${containerItems.joinToString()} -> $result")
        return result
    }

    suspend fun addItemsToContainerOnApi(
        container: Container,
        containerItems: List<ContainerItem>,
    ): Result<List<ContainerItem>> {
        if (containerItems.isEmpty()) {
            return success(emptyList())
        }
        // The list returned by the server, not the list passed in, becomes container.items before
        // the save.
        val result = callApi { AddItemsToContainerCall(containerApi, container, containerItems)() }.onSuccess {
            container.items = it
            containerDao.saveInTransaction(container)
        }
        logDebug("add items to container $container, containerItems: ${containerItems.joinToString()} -> $result")
        return result
    }

    suspend fun areContainersSynced(): Boolean {
        // True as soon as at least one container of any type is stored locally.
        val areContainersSynced = containerDao.countContainers() > 0
        logDebug("areContainersSynced -> $areContainersSynced")
        return areContainersSynced
    }
}
