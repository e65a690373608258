/*
 * Pairs a SecureItem with the JSON form sent to page script: name and type are copied from the
 * item at construction, and data is a string map set afterwards through setData.
 */
package com.dalmetix.android.ui.securebrowser.core.model;

import androidx.annotation.NonNull;

import com.dalmetix.android.database.beans.SecureItem;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class JsSecureItem {

    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("data")
    private HashMap<String, String> data;
    /**
     * Marked transient, so Gson leaves the source item out of the JSON while callers can still
     * reach it.
     */
    public final transient SecureItem secureItem;

    public JsSecureItem(@NonNull SecureItem secureItem) {
        this.secureItem = secureItem;
        this.name = secureItem.getName();
        this.type = secureItem.getType();
    }

    public final HashMap getData() {
        return data;
    }

    public final void setData(HashMap data) {
        this.data = data;
    }
}
