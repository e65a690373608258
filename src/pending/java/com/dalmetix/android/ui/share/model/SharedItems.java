package com.dalmetix.android.ui.share.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.Objects;

import unnamed.StringValue;

public enum SharedItems {
    @StringValue("individual") INDIVIDUAL,
    @StringValue("full") FULL;

    /**
     * Exact, case-sensitive match: "Full" or null returns null.
     */
    @Nullable
    public static SharedItems getValue(String storedValue) {
        for (SharedItems attribute : values()) {
            try {
                Field myField = attribute.getClass().getField(attribute.name());
                StringValue annotation = myField.getAnnotation(StringValue.class);
                if (Objects.requireNonNull(annotation).value().equals(storedValue)) {
                    return attribute;
                }
            } catch (NoSuchFieldException | NullPointerException ignored) {
            }
        }
        return null;
    }

    /**
     * Yields "individual" or "full", the same text getValue accepts.
     */
    @Override
    @NonNull
    public String toString() {
        try {
            Field myField = this.getClass().getField(name());
            StringValue annotation = myField.getAnnotation(StringValue.class);
            return Objects.requireNonNull(annotation).value();
        } catch (NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }
}
