package com.dalmetix.android.v6.api.api;

import com.dalmetix.android.v6.api.model.SettingAccountRequest;
import com.dalmetix.android.v6.api.model.SettingAccountResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

import unnamed.Continuation;

/**
 * Patches the setting for one account, which is identified by id.
 */
public interface SettingAccountApi {
    @PATCH("/api/setting_account/{id}/")
    Object patch(@Path("id") String id, @Body SettingAccountRequest settingAccountRequest, Continuation<? super Response<SettingAccountResponse>> continuation);
}
