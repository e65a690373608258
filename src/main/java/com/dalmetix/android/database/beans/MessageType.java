/*
 * Message kinds whose toString gives the Gson name, so STANDARD_SHARE prints as "StandardShare".
 */
package com.dalmetix.android.database.beans;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public enum MessageType {
    @SerializedName("None") NONE,
    @SerializedName("StandardShare") STANDARD_SHARE,
    @SerializedName("EmergencyAccess") EMERGENCE_ACCESS;

    @Override
    @NonNull
    public String toString() {
        // Each constant is a public field of its own name, so reflection finds its annotation; a
        // missing field or annotation falls back to the constant's name.
        try {
            SerializedName stringValue = MessageType.class.getField(this.name()).getAnnotation(SerializedName.class);
            Objects.requireNonNull(stringValue);
            return stringValue.value();
        } catch (NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }
}
