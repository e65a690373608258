/*
 * Gson model pairing a field type string with a form kind and a form record. formRecord is
 * declared as a plain Object, so Gson fills it with its default untyped mapping. fieldType stays a
 * raw string rather than a JsFieldType.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import com.google.gson.annotations.SerializedName;

public class JsFieldTypeForKnownPath {

    @SerializedName("fieldType")
    private String fieldType;
    @SerializedName("formRecord")
    private Object formRecord;
    @SerializedName("type")
    private JsFormType formType;

    public final String getFieldType() {
        return fieldType;
    }

    public final Object getFormRecord() {
        return formRecord;
    }

    public final JsFormType getFormType() {
        return formType;
    }
}
