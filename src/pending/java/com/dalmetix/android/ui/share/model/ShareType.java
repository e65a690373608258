package com.dalmetix.android.ui.share.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.Objects;

import unnamed.StringValue;

public enum ShareType {

    @StringValue("standard") STANDARD,
    @StringValue("emergency-access") EMERGENCY_ACCESS,
    @StringValue("organization-backup") ORGANIZATION_BACKUP,
    @StringValue("unknown") UNKNOWN;

    /**
     * Unmatched input, including null, returns null, not UNKNOWN.
     */
    @Nullable
    public static ShareType getValue(String storedValue) {
        for (ShareType attribute : values()) {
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
