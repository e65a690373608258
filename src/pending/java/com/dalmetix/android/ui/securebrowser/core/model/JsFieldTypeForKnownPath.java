package com.dalmetix.android.ui.securebrowser.core.model;

import unnamed.StringValue;

/**
 * formType is read from the "type" key. formRecord is kept untyped.
 */
public class JsFieldTypeForKnownPath {

    @StringValue("fieldType")
    private String fieldType;
    @StringValue("formRecord")
    private Object formRecord;
    @StringValue("type")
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
