package com.dalmetix.android.ui.securebrowser.core.model;

import unnamed.StringValue;

/**
 * Values of the result's "type" key, matched by their wire strings.
 */
public enum JsChangePasswordType {

    @StringValue("login")
    LOGIN,

    @StringValue("changePassword")
    CHANGE_PASSWORD,

    @StringValue("populate")
    POPULATE,
}
