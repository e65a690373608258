/*
 * Two constants serialized by Gson as "individual" and "full"; toString returns that name and
 * getValue maps it back.
 */
package com.dalmetix.android.ui.share.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public enum SharedItems {
    @SerializedName("individual") INDIVIDUAL,
    @SerializedName("full") FULL;

    @Nullable
    public static SharedItems getValue(String storedValue) {
        for (SharedItems attribute : values()) {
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
        // Falls back to the constant name if reflection cannot find the field or its annotation.
        try {
            Field myField = this.getClass().getField(name());
            SerializedName annotation = myField.getAnnotation(SerializedName.class);
            return Objects.requireNonNull(annotation).value();
        } catch (NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }
}
