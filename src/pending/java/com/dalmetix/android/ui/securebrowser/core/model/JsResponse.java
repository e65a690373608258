package com.dalmetix.android.ui.securebrowser.core.model;

import unnamed.JsonObjectWrapper;
import unnamed.StringValue;

public class JsResponse {

    @StringValue("inputData")
    private JsInputData inputData;
    @StringValue("message")
    private JsMessage message;
    @StringValue("pageRecord")
    private JsonObjectWrapper pageRecord;
    @StringValue("url")
    private String url;

    public final JsMessage getMessage() {
        return message;
    }

    /**
     * pageRecord must be present, since calling toString on null throws NullPointerException.
     */
    public final String getPageRecord() {
        return pageRecord.toString();
    }

    /**
     * Never null: a missing inputData yields a fresh JsInputData with its "*" defaults.
     */
    public final JsInputData getInputData() {
        JsInputData inputData = this.inputData;
        return inputData == null ? new JsInputData() : inputData;
    }

    public final String getUrl() {
        return url;
    }
}
