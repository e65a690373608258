/*
 * Names one feature by the identifier string read from JSON, alongside BaseHttpBean's fields.
 */
package com.dalmetix.android.http.beans;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FeatureHttpBean extends BaseHttpBean implements Serializable {

    @SerializedName("identifier")
    public String identifier;

    public String getIdentifier() {
        return identifier;
    }
}
