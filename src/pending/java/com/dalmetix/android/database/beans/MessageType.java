package com.dalmetix.android.database.beans;

import androidx.annotation.NonNull;

import java.util.Objects;

import unnamed.StringValue;

public enum MessageType {
    @StringValue("None") NONE,
    @StringValue("StandardShare") STANDARD_SHARE,
    @StringValue("EmergencyAccess") EMERGENCE_ACCESS;

    @Override
    @NonNull
    public String toString() {
        try {
            // Reads the @StringValue on this constant's field, so STANDARD_SHARE gives
            // "StandardShare"; the constant name is returned if no annotation is found.
            StringValue stringValue = MessageType.class.getField(this.name()).getAnnotation(StringValue.class);
            Objects.requireNonNull(stringValue);
            return stringValue.value();
        } catch (NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }
}
