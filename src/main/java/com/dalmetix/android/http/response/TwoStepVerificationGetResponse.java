package com.dalmetix.android.http.response;

import com.google.gson.annotations.SerializedName;

/** Two-step verification setup for an authenticator app: the shared secret and its otpauth URI. */
public class TwoStepVerificationGetResponse extends ServerResponse {

    @SerializedName("secret")
    private String secret;

    @SerializedName("uri")
    private String uri;

    public String getSecret() {
        return secret;
    }

    public String getUri() {
        return uri;
    }
}
