/*
 * Serializes to a JSON object whose only key, message, always holds fillDataExecute.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import com.google.gson.annotations.SerializedName;

public class JsFillDataExecute {

    @SerializedName("message")
    private String message = "fillDataExecute";
}
