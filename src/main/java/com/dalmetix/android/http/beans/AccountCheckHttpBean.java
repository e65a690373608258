/*
 * Gson-mapped server response whose "status" JSON object is read into an AccountStatusHttpBean;
 * the getter returns null when that key is absent.
 */
package com.dalmetix.android.http.beans;

import androidx.annotation.Nullable;

import com.dalmetix.android.http.response.ServerResponse;

import com.google.gson.annotations.SerializedName;

public class AccountCheckHttpBean extends ServerResponse {
    @Nullable
    @SerializedName("status")
    private AccountStatusHttpBean accountStatusHttpBean;


    @Nullable
    public AccountStatusHttpBean getAccountStatusHttpBean() {
        return this.accountStatusHttpBean;
    }
}
