/*
 * Gson-mapped holder of Ordering values keyed by string under the JSON key "ordering". When the
 * field is null, getData returns a new empty map that is not stored, so additions to it are lost.
 */
package com.dalmetix.android.store.model;

import com.dalmetix.android.model.Ordering;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class OrderingStore {

    @SerializedName("ordering")
    private Map<String, Ordering> data;

    public final Map getData() {
        Map<String, Ordering> data = this.data;
        return data == null ? new HashMap<>() : data;
    }

    public final void setData(Map data) {
        this.data = data;
    }
}
