package com.dalmetix.android.database.beans;

import androidx.annotation.NonNull;

import java.util.Objects;

import unnamed.StringValue;

public enum LookupMethod {
    @StringValue("full") FULL(),
    @StringValue("regex") REGEX(),
    @StringValue("partial") PARTIAL(),
    @StringValue("domain") DOMAIN();

    @Override
    @NonNull
    public String toString() {
        // Reads the annotation on the constant's field by reflection. Falls back to the constant
        // name if the field or annotation is absent.
        try {
            StringValue sv = LookupMethod.class.getField(name())
                    .getAnnotation(StringValue.class);
            Objects.requireNonNull(sv);
            return sv.value();
        } catch (NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }
}
