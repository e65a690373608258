/*
 * Gson-mapped holder of a map from strings to ViewMode values; getData returns a new, unstored
 * empty map when the field is null.
 */
package com.dalmetix.android.store.model;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class ViewModes {
    @SerializedName("\u02ca")
    private Map<String, ViewMode> data;

    public final Map getData() {
        Map<String, ViewMode> data = this.data;
        return data == null ? new HashMap<>() : data;
    }

    public final void setData(Map data) {
        this.data = data;
    }
}
