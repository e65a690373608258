/*
 * Sends a SettingAccount to the API as a patch, using its id to pick the target and wrapping the
 * whole object as the request body.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.SettingAccountApi
import com.dalmetix.android.v6.api.model.SettingAccountRequest
import com.dalmetix.android.v6.api.model.SettingAccountResponse
import retrofit2.Response
import unnamed.SettingAccount

internal suspend fun SettingAccountApi.patchSettingAccount(settingAccount: SettingAccount): Response<SettingAccountResponse> {
    val id = settingAccount.id
    val request = settingAccount.let {
        SettingAccountRequest(it)
    }
    // The Retrofit Response is passed back as is, so callers must check its status and body
    // themselves.
    return patch(id, request)
}
