/*
 * Authentication request body serialized by Gson. Email, installation and public key have setters,
 * but language has none, so in instances built in code it stays null.
 */
package com.dalmetix.android.http.beans;

import com.google.gson.annotations.SerializedName;

public class AuthenticationHttpBean {

    @SerializedName("email")
    private String email;

    @SerializedName("installation")
    private String installation;

    @SerializedName("language")
    private String language;

    @SerializedName("public_key")
    private String publicKey;

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setInstallation(String installation) {
        this.installation = installation;
    }

    public final void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

}
