/*
 * Gson model of a message from page script: the event kind, the input it concerns, the page URL
 * and a raw page record.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class JsResponse {

    @SerializedName("inputData")
    private JsInputData inputData;
    @SerializedName("message")
    private JsMessage message;
    @SerializedName("pageRecord")
    private JsonObject pageRecord;
    @SerializedName("url")
    private String url;

    public final JsMessage getMessage() {
        return message;
    }

    /**
     * Returns the page record as compact JSON text from JsonObject.toString; it requires that the
     * response carried a pageRecord.
     */
    public final String getPageRecord() {
        return pageRecord.toString();
    }

    public final JsInputData getInputData() {
        // A missing inputData yields a new JsInputData whose field type and path are both *, so
        // callers need no null check.
        JsInputData inputData = this.inputData;
        return inputData == null ? new JsInputData() : inputData;
    }

    public final String getUrl() {
        return url;
    }
}
