package com.dalmetix.android.v6.api.api;

import com.dalmetix.android.v6.api.model.AccountShareContainersResponse;
import com.dalmetix.android.v6.api.model.ContainerAccountRequest;
import com.dalmetix.android.v6.api.model.ContainerAccountResponse;
import com.dalmetix.android.v6.api.model.ContainerGroupRequest;
import com.dalmetix.android.v6.api.model.ContainerGroupResponse;
import com.dalmetix.android.v6.api.model.ContainerResponse;
import com.dalmetix.android.v6.api.model.ListResponse;
import com.dalmetix.android.v6.api.model.PatchContainerRequest;
import com.dalmetix.android.v6.api.model.PostContainerRequest;
import com.dalmetix.android.v6.api.model.UpdateContainerRecipientRequest;
import com.dalmetix.android.v6.model.ContainerItem;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.Continuation;
import unnamed.Unit;

/**
 * Suspend-style calls on one container. HTTP errors arrive inside Response, not as exceptions.
 * Trailing slashes differ between methods and must be kept as written.
 */
public interface ContainerApi {
    /**
     * Adds several accounts in one call; the response lists one entry per added account.
     */
    @POST("/api/container/{id}/accounts/")
    Object addAccounts(@Path("id") String id, @Body List<ContainerAccountRequest> list, Continuation<? super Response<List<ContainerAccountResponse>>> continuation);

    @POST("/api/container/{id}/groups/")
    Object addGroups(@Path("id") String id, @Body List<ContainerGroupRequest> list, Continuation<? super Response<List<ContainerGroupResponse>>> continuation);

    @POST("/api/container/{id}/items/")
    Object addItems(@Path("id") String id, @Body List<ContainerItem> list, Continuation<? super Response<List<ContainerItem>>> continuation);

    @POST("/api/container/")
    Object create(@Body PostContainerRequest postContainerRequest, Continuation<? super Response<ContainerResponse>> continuation);

    /**
     * ids is a single query value, not a list. This also applies to deleteGroups and deleteItems.
     */
    @DELETE("/api/container/{id}/accounts/")
    Object deleteAccounts(@Path("id") String id, @Query("ids") String ids, Continuation<? super Response<Unit>> continuation);

    @DELETE("/api/container/{id}/groups/")
    Object deleteGroups(@Path("id") String id, @Query("ids") String ids, Continuation<? super Response<Unit>> continuation);

    @DELETE("/api/container/{id}/items/")
    Object deleteItems(@Path("id") String id, @Query("ids") String ids, Continuation<? super Response<Unit>> continuation);

    @GET("/api/container/{id}/")
    Object get(@Path("id") String id, Continuation<? super Response<ContainerResponse>> continuation);

    /**
     * Takes no container id; it returns the account's share containers in one response.
     */
    @GET("/api/container/whole_ea")
    Object getAccountShareContainers(Continuation<? super Response<AccountShareContainersResponse>> continuation);

    /**
     * No trailing slash here, though the POST and DELETE on accounts/ have one.
     */
    @GET("/api/container/{id}/accounts")
    Object getAccounts(@Path("id") String id, Continuation<? super Response<ListResponse<ContainerAccountResponse>>> continuation);

    @GET("/api/container/{id}/groups")
    Object getGroups(@Path("id") String id, Continuation<? super Response<ListResponse<ContainerGroupResponse>>> continuation);

    @PATCH("/api/container/{id}/")
    Object patch(@Path("id") String id, @Body PatchContainerRequest patchContainerRequest, Continuation<? super Response<ContainerResponse>> continuation);

    /**
     * Both the container id and the recipient id are in the path. The body changes only that
     * recipient's entry.
     */
    @PATCH("/api/container/{containerId}/accounts/{accountId}/")
    Object updateContainerAccount(@Path("containerId") String containerId, @Path("accountId") String accountId, @Body UpdateContainerRecipientRequest updateContainerRecipientRequest, Continuation<? super Response<ContainerAccountResponse>> continuation);

    @PATCH("/api/container/{containerId}/groups/{groupId}/")
    Object updateContainerGroup(@Path("containerId") String containerId, @Path("groupId") String groupId, @Body UpdateContainerRecipientRequest updateContainerRecipientRequest, Continuation<? super Response<ContainerGroupResponse>> continuation);
}
