package com.dalmetix.android.ui.securebrowser.core.model;

import java.util.Arrays;
import java.util.List;

import unnamed.StringValue;

/**
 * Event names that page script sends under the "message" key.
 */
public enum JsMessage {

    @StringValue("pageOpen")
    JS_PAGE_OPENED,

    @StringValue("pageChanged")
    JS_PAGE_CHANGED,

    @StringValue("inputFocusIn")
    JS_INPUT_FOCUS_IN,

    @StringValue("inputIconClick")
    JS_INPUT_ICON_CLICK,

    @StringValue("formSubmit")
    JS_FORM_SUBMIT,

    @StringValue("fillDataReceived")
    JS_FILL_DATA_RECEIVED,

    @StringValue("inputValueChanged")
    JS_INPUT_VALUE_CHANGED,

    @StringValue("buttonClick")
    JS_BUTTON_CLICK,

    @StringValue("contentOpened")
    JS_CONTENT_OPENED,

    @StringValue("contentClosed")
    JS_CONTENT_CLOSED;

    /**
     * Events handled during a password change. pageOpen, inputIconClick and fillDataReceived are
     * left out. Arrays.asList makes the list fixed-size.
     */
    public static final List<JsMessage> CHANGE_PASSWORD_EVENTS = Arrays.asList(JsMessage.JS_INPUT_FOCUS_IN, JsMessage.JS_BUTTON_CLICK,
            JsMessage.JS_FORM_SUBMIT, JsMessage.JS_PAGE_CHANGED, JsMessage.JS_INPUT_VALUE_CHANGED, JsMessage.JS_CONTENT_OPENED, JsMessage.JS_CONTENT_CLOSED);
}
