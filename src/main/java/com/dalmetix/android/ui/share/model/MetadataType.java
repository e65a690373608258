/*
 * Gson maps SECURE_ITEM to "SI" and FOLDER to "F". toString reads that annotation value by
 * reflection, so printing a constant gives its wire code, or its constant name if the lookup
 * fails.
 */
package com.dalmetix.android.ui.share.model;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public enum MetadataType {
    @SerializedName("SI") SECURE_ITEM,
    @SerializedName("F") FOLDER;

    @Override
    @NonNull
    public String toString() {
        try {
            Field myField = this.getClass().getField(name());
            SerializedName annotation = myField.getAnnotation(SerializedName.class);
            return Objects.requireNonNull(annotation).value();
        } catch (NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }
}
