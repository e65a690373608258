/*
 * Outgoing registerPasswordChange message: the new password is written under the key
 * passwordValue, together with the id of the input record it belongs to.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import com.google.gson.annotations.SerializedName;

public class JsRegisterPasswordChange {

    @SerializedName("passwordValue")
    private String newPassword;
    @SerializedName("inputRecordId")
    private String inputRecordId;
    @SerializedName("message")
    private String message = "registerPasswordChange";

    public JsRegisterPasswordChange(String newPassword, String inputRecordId) {
        this.newPassword = newPassword;
        this.inputRecordId = inputRecordId;
    }
}
