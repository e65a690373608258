package com.dalmetix.android.http.beans;

import com.dalmetix.android.http.response.ServerResponse;

import unnamed.JsonName;

/**
 * Server reply to the SRP steps.
 */
public class SrpPostResponseHttpBean extends ServerResponse {

    @JsonName("ephemeral_secret")
    private String ephemeralSecret;
    @JsonName("proof")
    private String proof;
    @JsonName("salt")
    private String salt;
    @JsonName("status")
    private String status;
    /**
     * The only field given through the constructor. The others have no setters and are filled from
     * the response.
     */
    @JsonName("server_public_key")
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
