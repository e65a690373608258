package com.dalmetix.android.ui.securebrowser.core.model;

import unnamed.StringValue;

public class JsInputData {

    /**
     * Instances built in code, such as the fallback in JsResponse, carry "*" here and in
     * inputPath. inputUnique stays null.
     */
    @StringValue("fieldType")
    private String fieldType = "*";
    @StringValue("inputPath")
    private String inputPath = "*";
    @StringValue("inputUnique")
    private String inputUnique;

    public final String getFieldType() {
        return fieldType;
    }

    public final String getInputPath() {
        return inputPath;
    }

    public final String getInputUnique() {
        return inputUnique;
    }
}
