/*
 * Lists the ways an entry can be matched. Each constant's Gson name is reused as its toString()
 * text.
 */
package com.dalmetix.android.database.beans;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public enum LookupMethod {
    @SerializedName("full") FULL(),
    @SerializedName("regex") REGEX(),
    @SerializedName("partial") PARTIAL(),
    @SerializedName("domain") DOMAIN();

    @Override
    @NonNull
    public String toString() {
        try {
            SerializedName sv = LookupMethod.class.getField(name())
                    .getAnnotation(SerializedName.class);
            Objects.requireNonNull(sv);
            return sv.value();
        } catch (NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }
}
