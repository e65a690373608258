/*
 * Gson model of the input that a script event refers to.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import com.google.gson.annotations.SerializedName;

public class JsInputData {

    /**
     * Field type and input path default to * and keep that value when the JSON omits their keys;
     * inputUnique has no default and stays null.
     */
    @SerializedName("fieldType")
    private String fieldType = "*";
    @SerializedName("inputPath")
    private String inputPath = "*";
    @SerializedName("inputUnique")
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
