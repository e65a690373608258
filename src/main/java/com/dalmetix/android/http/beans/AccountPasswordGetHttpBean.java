/*
 * Server response carrying the public_key JSON field; getPublicKey returns null when that field is
 * absent.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.http.response.ServerResponse;

import com.google.gson.annotations.SerializedName;

public class AccountPasswordGetHttpBean extends ServerResponse {

    @SerializedName("public_key")
    private String publicKey;

    public String getPublicKey() {
        return publicKey;
    }
}
