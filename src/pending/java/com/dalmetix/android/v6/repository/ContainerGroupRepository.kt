package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.ContainerApi
import com.dalmetix.android.v6.api.model.ContainerGroupRequest
import com.dalmetix.android.v6.api.model.ContainerGroupResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContainerGroupRepository @Inject constructor(
    private val containerApi: ContainerApi,
    private val containerGroupDao: ContainerGroupDao,
) : BaseRepository() {

    suspend fun insertOrReplace(containerGroups: List<ContainerGroupEntity>) {
        containerGroupDao.insertOrReplace(containerGroups)
    }

    suspend fun addGroupsToContainerOnApi(containerId: String, containerGroupsRequest: List<ContainerGroupRequest>): Result<List<ContainerGroupResponse>> = callApi {
        containerApi.addGroups(containerId, containerGroupsRequest)
    }

    suspend fun deleteGroupsOnApi(containerId: String, deletedGroupIds: Set<String>): Result<Unit> = callApi {
        // The ids are sent as one comma-separated string.
        containerApi.deleteGroups(containerId, deletedGroupIds.joinToString(","))
    }

    suspend fun fetchContainerGroup(containerId: String, groupId: String): Result<ContainerGroupEntity?> {
        val innerResult1 = containerGroupDao.getByContainerIdAndGroupId(containerId, groupId)
        // A cached row counts as complete only when its description is set. A missing row, or one
        // without a description, falls through to the API.
        if (innerResult1?.description != null) {
            return runCatching { innerResult1 }
                .also {
                    Logger2.log("get container group for containerId: $containerId, groupId: $groupId -> $it ")
                }
        }
        // The API returns every group of the container, so one call refreshes all of them, not
        // just groupId.
        val innerResult2 = callApi { containerApi.getGroups(containerId) }.map { response ->
            response.results.map(::ContainerGroupEntity)
        }
        if (innerResult2.isSuccess) {
            // If groupId is absent from the response, the read-back below yields success with
            // null.
            insertOrReplace(innerResult2.getOrThrow())
        }
        // A failed API call is returned as is; otherwise the freshly stored group is read back
        return innerResult2.map { containerGroupDao.getByContainerIdAndGroupId(containerId, groupId) }
            .also {
                Logger2.log("get container group for containerId: $containerId, groupId: $groupId -> $it ")
            }
    }
}
