/*
 * Gson model of a change-password message from page script, holding a result object and a state
 * string.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import com.google.gson.annotations.SerializedName;

public class JsChangePassword {

    @SerializedName("result")
    private JsChangePasswordResult result;
    @SerializedName("state")
    private String state;

    public final JsChangePasswordResult getResult() {
        return result;
    }

    /**
     * A missing state reads as an empty string, never null, so callers can compare it directly.
     */
    public final String getState() {
        String state = this.state;
        return state == null ? "" : state;
    }
}
