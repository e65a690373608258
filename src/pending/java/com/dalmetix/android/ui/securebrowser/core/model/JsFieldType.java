package com.dalmetix.android.ui.securebrowser.core.model;

import unnamed.StringValue;

/**
 * Field kinds by wire name, e.g. USERNAME is sent as "username".
 */
public enum JsFieldType {

    @StringValue("email")
    EMAIL,

    @StringValue("username")
    USERNAME,

    @StringValue("password")
    PASSWORD,
}
