/*
 * Form kinds sent as signupForm, loginForm, unknownForm and passwordChangeForm, mapped to these
 * constants by Gson.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import com.google.gson.annotations.SerializedName;

public enum JsFormType {

    @SerializedName("signupForm")
    SIGN_UP_FORM,

    @SerializedName("loginForm")
    LOGIN_FORM,

    @SerializedName("unknownForm")
    UNKNOWN_FORM,

    @SerializedName("passwordChangeForm")
    PASSWORD_CHANGED_FORM,
}
