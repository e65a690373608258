package com.dalmetix.android.ui.securebrowser.core.model;

import androidx.annotation.Nullable;

import unnamed.StringValue;

/**
 * Result payload of a change-password message. The JSON keys differ from the field names, e.g.
 * "new" fills newPassword and "old" fills oldPassword.
 */
public class JsChangePasswordResult {

    @StringValue("message")
    private String message;
    @StringValue("new")
    private String newPassword;
    @StringValue("old")
    private String oldPassword;
    @StringValue("password")
    private String password;
    @StringValue("type")
    private JsChangePasswordType type;
    @StringValue("url")
    private String url;
    /**
     * May be absent from the payload.
     */
    @StringValue("username")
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
