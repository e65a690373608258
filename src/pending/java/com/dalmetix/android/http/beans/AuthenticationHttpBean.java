package com.dalmetix.android.http.beans;

import unnamed.StringValue;

/**
 * language has no setter and is never assigned in this class, so it stays null.
 */
public class AuthenticationHttpBean {

    @StringValue("email")
    private String email;

    @StringValue("installation")
    private String installation;

    @StringValue("language")
    private String language;

    @StringValue("public_key")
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
