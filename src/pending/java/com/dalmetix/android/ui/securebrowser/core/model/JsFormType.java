package com.dalmetix.android.ui.securebrowser.core.model;

import unnamed.StringValue;

/**
 * Form kinds by wire name; PASSWORD_CHANGED_FORM maps to "passwordChangeForm".
 */
public enum JsFormType {

    @StringValue("signupForm")
    SIGN_UP_FORM,

    @StringValue("loginForm")
    LOGIN_FORM,

    @StringValue("unknownForm")
    UNKNOWN_FORM,

    @StringValue("passwordChangeForm")
    PASSWORD_CHANGED_FORM,
}
