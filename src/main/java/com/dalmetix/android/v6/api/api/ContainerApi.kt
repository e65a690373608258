package com.dalmetix.android.v6.api.api

import com.dalmetix.android.v6.api.model.AccountShareContainersResponse
import com.dalmetix.android.v6.api.model.ContainerAccountRequest
import com.dalmetix.android.v6.api.model.ContainerAccountResponse
import com.dalmetix.android.v6.api.model.ContainerGroupRequest
import com.dalmetix.android.v6.api.model.ContainerGroupResponse
import com.dalmetix.android.v6.api.model.ContainerResponse
import com.dalmetix.android.v6.api.model.ListResponse
import com.dalmetix.android.v6.api.model.PatchContainerRequest
import com.dalmetix.android.v6.api.model.PostContainerRequest
import com.dalmetix.android.v6.api.model.UpdateContainerRecipientRequest
import com.dalmetix.android.v6.model.ContainerItem

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Suspend-style calls on one container. HTTP errors arrive inside Response, not as exceptions.
 * Trailing slashes differ between methods and must be kept as written.
 */
interface ContainerApi {
    /**
     * Adds several accounts in one call; the response lists one entry per added account.
     */
    @POST("/api/container/{id}/accounts/")
    suspend fun addAccounts(@Path("id") id: String, @Body list: List<ContainerAccountRequest>): Response<List<ContainerAccountResponse>>

    @POST("/api/container/{id}/groups/")
    suspend fun addGroups(@Path("id") id: String, @Body list: List<ContainerGroupRequest>): Response<List<ContainerGroupResponse>>

    @POST("/api/container/{id}/items/")
    suspend fun addItems(@Path("id") id: String, @Body list: List<ContainerItem>): Response<List<ContainerItem>>

    @POST("/api/container/")
    suspend fun create(@Body postContainerRequest: PostContainerRequest): Response<ContainerResponse>

    /**
     * ids is a single query value, not a list. This also applies to deleteGroups and deleteItems.
     */
    @DELETE("/api/container/{id}/accounts/")
    suspend fun deleteAccounts(@Path("id") id: String, @Query("ids") ids: String?): Response<Unit>

    @DELETE("/api/container/{id}/groups/")
    suspend fun deleteGroups(@Path("id") id: String, @Query("ids") ids: String?): Response<Unit>

    @DELETE("/api/container/{id}/items/")
    suspend fun deleteItems(@Path("id") id: String, @Query("ids") ids: String?): Response<Unit>

    @GET("/api/container/{id}/")
    suspend fun get(@Path("id") id: String): Response<ContainerResponse>

    /**
     * Takes no container id; it returns the account's share containers in one response.
     */
    @GET("/api/container/whole_ea")
    suspend fun getAccountShareContainers(): Response<AccountShareContainersResponse>

    /**
     * No trailing slash here, though the POST and DELETE on accounts/ have one.
     */
    @GET("/api/container/{id}/accounts")
    suspend fun getAccounts(@Path("id") id: String): Response<ListResponse<ContainerAccountResponse>>

    @GET("/api/container/{id}/groups")
    suspend fun getGroups(@Path("id") id: String): Response<ListResponse<ContainerGroupResponse>>

    @PATCH("/api/container/{id}/")
    suspend fun patch(@Path("id") id: String, @Body patchContainerRequest: PatchContainerRequest): Response<ContainerResponse>

    /**
     * Both the container id and the recipient id are in the path. The body changes only that
     * recipient's entry.
     */
    @PATCH("/api/container/{containerId}/accounts/{accountId}/")
    suspend fun updateContainerAccount(@Path("containerId") containerId: String, @Path("accountId") accountId: String, @Body updateContainerRecipientRequest: UpdateContainerRecipientRequest): Response<ContainerAccountResponse>

    @PATCH("/api/container/{containerId}/groups/{groupId}/")
    suspend fun updateContainerGroup(@Path("containerId") containerId: String, @Path("groupId") groupId: String, @Body updateContainerRecipientRequest: UpdateContainerRecipientRequest): Response<ContainerGroupResponse>
}
