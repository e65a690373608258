/*
 * Gson model of a form record holding only whether the form spans several steps; a missing key
 * leaves it false.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import com.google.gson.annotations.SerializedName;

public class JsFormRecord {

    @SerializedName("isMultiStep")
    private boolean isMultiStep;

    public final boolean isMultiStep() {
        return isMultiStep;
    }
}
