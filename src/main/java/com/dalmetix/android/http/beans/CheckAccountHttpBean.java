/*
 * Carries an account string and a device string, which Gson writes under the keys "account" and
 * "device"; the one constructor sets both.
 */
package com.dalmetix.android.http.beans;

import com.google.gson.annotations.SerializedName;

public class CheckAccountHttpBean {
    @SerializedName("account")
    private String account;

    @SerializedName("device")
    private String device;

    public CheckAccountHttpBean(String account, String device) {
        this.account = account;
        this.device = device;
    }

}
