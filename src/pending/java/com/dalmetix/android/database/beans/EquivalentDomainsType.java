package com.dalmetix.android.database.beans;

import androidx.annotation.NonNull;

import java.util.Objects;

import unnamed.StringValue;

public enum EquivalentDomainsType {
    @StringValue("Global") GLOBAL,
    @StringValue("Custom") CUSTOM,
    @StringValue("Policy") POLICY,
    /**
     * Holds the all-capitals spelling, distinct from GLOBAL's "Global".
     */
    @StringValue("GLOBAL") GLOBAL_MALFORMED;

    @NonNull
    @Override
    public String toString() {
        // Returns the StringValue text, falling back to the constant name when the annotation is
        // absent.
        try {
            return Objects.requireNonNull(EquivalentDomainsType.class.getField(name()).getAnnotation(StringValue.class)).value();
        } catch (final NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }
}
