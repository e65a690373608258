/*
 * Gson model for the result inside a change-password message: the message text, the old and new
 * passwords, a password, the kind of result, the page URL and an optional username. Each JSON key
 * named in @SerializedName fills the field below it, and keys missing from the JSON leave their
 * field null.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class JsChangePasswordResult {

    @SerializedName("message")
    private String message;
    @SerializedName("new")
    private String newPassword;
    @SerializedName("old")
    private String oldPassword;
    @SerializedName("password")
    private String password;
    @SerializedName("type")
    private JsChangePasswordType type;
    @SerializedName("url")
    private String url;
    @SerializedName("username")
    @Nullable
    private String username;

    public final String getMessage() {
        return message;
    }

    public final String getNewPassword() {
        return newPassword;
    }

    public final String getPassword() {
        return password;
    }

    public final JsChangePasswordType getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    public final String getUsername() {
        return username;
    }
}
