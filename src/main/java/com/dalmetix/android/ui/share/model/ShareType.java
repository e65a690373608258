/*
 * Share kinds as named in Gson data; toString returns that name and getValue maps it back.
 */
package com.dalmetix.android.ui.share.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public enum ShareType {

    @SerializedName("standard") STANDARD,
    @SerializedName("emergency-access") EMERGENCY_ACCESS,
    @SerializedName("organization-backup") ORGANIZATION_BACKUP,
    @SerializedName("unknown") UNKNOWN;

    @Nullable
    public static ShareType getValue(String storedValue) {
        for (ShareType attribute : values()) {
            try {
                Field myField = attribute.getClass().getField(attribute.name());
                SerializedName annotation = myField.getAnnotation(SerializedName.class);
                if (Objects.requireNonNull(annotation).value().equals(storedValue)) {
                    return attribute;
                }
            } catch (NoSuchFieldException | NullPointerException ignored) {
            }
        }
        return null;
    }

    @Override
    @NonNull
    public String toString() {
        // Gives the serialized name, for example "emergency-access" for EMERGENCY_ACCESS, or the
        // constant name if the annotation cannot be read.
        try {
            Field myField = this.getClass().getField(name());
            SerializedName annotation = myField.getAnnotation(SerializedName.class);
            return Objects.requireNonNull(annotation).value();
        } catch (NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }

}
