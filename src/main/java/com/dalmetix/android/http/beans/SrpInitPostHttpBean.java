/*
 * Request body holding only the email, serialized under the email key and fixed at construction.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.http.response.ServerResponse;

import com.google.gson.annotations.SerializedName;

public class SrpInitPostHttpBean extends ServerResponse {

    @SerializedName("email")
    private final String email;

    public SrpInitPostHttpBean(final String email) {
        this.email = email;
    }
}
