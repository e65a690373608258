package com.dalmetix.android.ui.securebrowser.core.model;

import unnamed.StringValue;

public class JsChangePassword {

    @StringValue("result")
    private JsChangePasswordResult result;
    @StringValue("state")
    private String state;

    public final JsChangePasswordResult getResult() {
        return result;
    }

    /**
     * Never returns null; a missing state reads as "".
     */
    public final String getState() {
        String state = this.state;
        return state == null ? "" : state;
    }
}
