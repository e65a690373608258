package com.dalmetix.android.http.beans;

import androidx.annotation.Nullable;

import com.dalmetix.android.http.response.ServerResponse;

import unnamed.StringValue;

/**
 * Response holding an optional nested "status" object; callers must check for null.
 */
public class AccountCheckHttpBean extends ServerResponse {
    @Nullable
    @StringValue("status")
    private AccountStatusHttpBean accountStatusHttpBean;


    @Nullable
    public AccountStatusHttpBean getAccountStatusHttpBean() {
        return this.accountStatusHttpBean;
    }
}
