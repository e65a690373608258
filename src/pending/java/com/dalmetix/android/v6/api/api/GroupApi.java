package com.dalmetix.android.v6.api.api;

import com.dalmetix.android.v6.api.model.GroupResponse;
import com.dalmetix.android.v6.api.model.UpdateGroupAccountRequest;
import com.dalmetix.android.v6.api.model.UpdateGroupRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

import unnamed.Continuation;
import unnamed.Unit;

/**
 * Group calls keyed by group id.
 */
public interface GroupApi {
    @GET("/api/group_map/{id}/")
    Object get(@Path("id") String id, Continuation<? super Response<GroupResponse>> continuation);

    /**
     * Uses the complete/ sub-path; the Unit response carries no data.
     */
    @PATCH("/api/group_map/{groupId}/complete/")
    Object updateGroup(@Path("groupId") String groupId, @Body UpdateGroupRequest updateGroupRequest, Continuation<? super Response<Unit>> continuation);

    /**
     * Both ids are in the path, so only one member account of the group is changed.
     */
    @PATCH("/api/group_map/{groupId}/accounts/{accountId}/")
    Object updateGroupAccount(@Path("groupId") String groupId, @Path("accountId") String accountId, @Body UpdateGroupAccountRequest updateGroupAccountRequest, Continuation<? super Response<Unit>> continuation);
}
