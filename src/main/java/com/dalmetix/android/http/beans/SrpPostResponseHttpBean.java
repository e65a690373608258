/*
 * Server response to an SRP post, read from the JSON fields ephemeral_secret, proof, salt, status
 * and server_public_key. Only serverPublicKey can be set from code, through the constructor. The
 * other fields have no setters and stay null unless the parsed JSON supplies them.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.http.response.ServerResponse;

import com.google.gson.annotations.SerializedName;

public class SrpPostResponseHttpBean extends ServerResponse {

    @SerializedName("ephemeral_secret")
    private String ephemeralSecret;
    @SerializedName("proof")
    private String proof;
    @SerializedName("salt")
    private String salt;
    @SerializedName("status")
    private String status;
    @SerializedName("server_public_key")
    private final String serverPublicKey;

    public SrpPostResponseHttpBean(String serverPublicKey) {
        this.serverPublicKey = serverPublicKey;
    }

    public String getEphemeralSecret() {
        return this.ephemeralSecret;
    }

    public String getProof() {
        return this.proof;
    }

    public String getSalt() {
        return this.salt;
    }

    public String getServerPublicKey() {
        return this.serverPublicKey;
    }

    public String getStatus() {
        return this.status;
    }
}
