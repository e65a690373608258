package com.dalmetix.android.v6.api.api

import com.dalmetix.android.v6.api.model.SettingAccountRequest
import com.dalmetix.android.v6.api.model.SettingAccountResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

/**
 * Patches the setting for one account, which is identified by id.
 */
interface SettingAccountApi {
    @PATCH("/api/setting_account/{id}/")
    suspend fun patch(@Path("id") id: String, @Body settingAccountRequest: SettingAccountRequest): Response<SettingAccountResponse>
}
