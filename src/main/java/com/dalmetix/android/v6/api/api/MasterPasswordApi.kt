package com.dalmetix.android.v6.api.api

import com.dalmetix.android.v6.api.model.AddMasterPasswordRequest
import com.dalmetix.android.v6.api.model.ListResponse
import com.dalmetix.android.v6.model.MasterPassword

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Adding and listing share one path and differ only by HTTP method.
 */
interface MasterPasswordApi {
    @POST("/api/master_password/")
    suspend fun addMasterPassword(@Body addMasterPasswordRequest: AddMasterPasswordRequest): Response<MasterPassword>

    /**
     * All master passwords come back wrapped in ListResponse.
     */
    @GET("/api/master_password/")
    suspend fun getMasterPasswords(): Response<ListResponse<MasterPassword>>
}
