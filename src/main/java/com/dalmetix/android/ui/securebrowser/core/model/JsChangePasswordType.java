/*
 * Kinds of change-password result; Gson maps the JSON strings login, changePassword and populate
 * to these constants.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import com.google.gson.annotations.SerializedName;

public enum JsChangePasswordType {

    @SerializedName("login")
    LOGIN,

    @SerializedName("changePassword")
    CHANGE_PASSWORD,

    @SerializedName("populate")
    POPULATE,
}
