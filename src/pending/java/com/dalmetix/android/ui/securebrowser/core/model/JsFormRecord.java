package com.dalmetix.android.ui.securebrowser.core.model;

import unnamed.StringValue;

public class JsFormRecord {

    @StringValue("isMultiStep")
    private boolean isMultiStep;

    /**
     * Keeps the primitive default false unless "isMultiStep" sets it.
     */
    public final boolean isMultiStep() {
        return isMultiStep;
    }
}
