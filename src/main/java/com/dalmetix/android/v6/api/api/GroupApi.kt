package com.dalmetix.android.v6.api.api

import com.dalmetix.android.v6.api.model.GroupResponse
import com.dalmetix.android.v6.api.model.UpdateGroupAccountRequest
import com.dalmetix.android.v6.api.model.UpdateGroupRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

/**
 * Group calls keyed by group id.
 */
interface GroupApi {
    @GET("/api/group_map/{id}/")
    suspend fun get(@Path("id") id: String): Response<GroupResponse>

    /**
     * Uses the complete/ sub-path; the Unit response carries no data.
     */
    @PATCH("/api/group_map/{groupId}/complete/")
    suspend fun updateGroup(@Path("groupId") groupId: String, @Body updateGroupRequest: UpdateGroupRequest): Response<Unit>

    /**
     * Both ids are in the path, so only one member account of the group is changed.
     */
    @PATCH("/api/group_map/{groupId}/accounts/{accountId}/")
    suspend fun updateGroupAccount(@Path("groupId") groupId: String, @Path("accountId") accountId: String, @Body updateGroupAccountRequest: UpdateGroupAccountRequest): Response<Unit>
}
