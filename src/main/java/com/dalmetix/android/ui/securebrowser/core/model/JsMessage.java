/*
 * Event names sent by page script, each mapped by Gson from its JSON string to a constant.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public enum JsMessage {

    @SerializedName("pageOpen")
    JS_PAGE_OPENED,

    @SerializedName("pageChanged")
    JS_PAGE_CHANGED,

    @SerializedName("inputFocusIn")
    JS_INPUT_FOCUS_IN,

    @SerializedName("inputIconClick")
    JS_INPUT_ICON_CLICK,

    @SerializedName("formSubmit")
    JS_FORM_SUBMIT,

    @SerializedName("fillDataReceived")
    JS_FILL_DATA_RECEIVED,

    @SerializedName("inputValueChanged")
    JS_INPUT_VALUE_CHANGED,

    @SerializedName("buttonClick")
    JS_BUTTON_CLICK,

    @SerializedName("contentOpened")
    JS_CONTENT_OPENED,

    @SerializedName("contentClosed")
    JS_CONTENT_CLOSED;

    /**
     * Holds seven of the ten events, leaving out page open, input icon click and fill data
     * received. The list is fixed size, since Arrays.asList backs it with an array.
     */
    public static final List<JsMessage> CHANGE_PASSWORD_EVENTS = Arrays.asList(JsMessage.JS_INPUT_FOCUS_IN, JsMessage.JS_BUTTON_CLICK,
            JsMessage.JS_FORM_SUBMIT, JsMessage.JS_PAGE_CHANGED, JsMessage.JS_INPUT_VALUE_CHANGED, JsMessage.JS_CONTENT_OPENED, JsMessage.JS_CONTENT_CLOSED);
}
