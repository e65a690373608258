/*
 * Lists the kinds of equivalent domain. Each constant's Gson SerializedName text also serves as
 * its toString value, so GLOBAL prints "Global" and GLOBAL_MALFORMED prints "GLOBAL".
 */
package com.dalmetix.android.database.beans;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public enum EquivalentDomainsType {
    @SerializedName("Global") GLOBAL,
    @SerializedName("Custom") CUSTOM,
    @SerializedName("Policy") POLICY,
    @SerializedName("GLOBAL") GLOBAL_MALFORMED;

    @NonNull
    @Override
    public String toString() {
        // Falls back to name() if the field or its annotation is missing.
        try {
            return Objects.requireNonNull(EquivalentDomainsType.class.getField(name()).getAnnotation(SerializedName.class)).value();
        } catch (final NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }
}
