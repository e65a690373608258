/*
 * Field kinds named email, username and password in the JSON, mapped to these constants by Gson.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import com.google.gson.annotations.SerializedName;

public enum JsFieldType {

    @SerializedName("email")
    EMAIL,

    @SerializedName("username")
    USERNAME,

    @SerializedName("password")
    PASSWORD,
}
