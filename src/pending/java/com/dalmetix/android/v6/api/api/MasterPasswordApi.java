package com.dalmetix.android.v6.api.api;

import com.dalmetix.android.v6.api.model.AddMasterPasswordRequest;
import com.dalmetix.android.v6.api.model.ListResponse;
import com.dalmetix.android.v6.model.MasterPassword;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import unnamed.Continuation;

/**
 * Adding and listing share one path and differ only by HTTP method.
 */
public interface MasterPasswordApi {
    @POST("/api/master_password/")
    Object addMasterPassword(@Body AddMasterPasswordRequest addMasterPasswordRequest, Continuation<? super Response<MasterPassword>> continuation);

    /**
     * All master passwords come back wrapped in ListResponse.
     */
    @GET("/api/master_password/")
    Object getMasterPasswords(Continuation<? super Response<ListResponse<MasterPassword>>> continuation);
}
