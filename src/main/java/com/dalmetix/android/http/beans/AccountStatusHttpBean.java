/*
 * Gson-mapped account flags that AccountCheckHttpBean holds under its status key.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.http.response.ServerResponse;

import com.google.gson.annotations.SerializedName;

public class AccountStatusHttpBean extends ServerResponse {
    /**
     * A wrapper Boolean, so an absent key leaves null; isDevice turns that null into false.
     */
    @SerializedName("device")
    private Boolean device;

    @SerializedName("master_password_change_required")
    private boolean masterPasswordChangeRequired;

    /**
     * Primitive, so a missing key leaves 0.
     */
    @SerializedName("master_password_version")
    private int masterPasswordVersion;

    public int getMasterPasswordVersion() {
        return masterPasswordVersion;
    }

    public boolean isDevice() {
        return device != null && device;
    }

    public boolean isMasterPasswordChangeRequired() {
        return masterPasswordChangeRequired;
    }
}
