package com.dalmetix.android.ui.securebrowser.core.model;

import unnamed.StringValue;

public class JsRegisterPasswordChange {

    /**
     * newPassword goes out under "passwordValue", and message is always "registerPasswordChange".
     */
    @StringValue("passwordValue")
    private String newPassword;
    @StringValue("inputRecordId")
    private String inputRecordId;
    @StringValue("message")
    private String message = "registerPasswordChange";

    public JsRegisterPasswordChange(String newPassword, String inputRecordId) {
        this.newPassword = newPassword;
        this.inputRecordId = inputRecordId;
    }
}
