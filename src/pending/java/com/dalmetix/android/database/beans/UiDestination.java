package com.dalmetix.android.database.beans;

import androidx.annotation.NonNull;

import java.util.Objects;

import unnamed.StringValue;

public enum UiDestination {

    @StringValue("share_center") SHARED_CENTER,
    @StringValue("ea_people_i_trust") EA_PEOPLE_I_TRUST,
    @StringValue("ea_people_who_trust_me") EA_PEOPLE_WHO_TRUST_ME;

    /**
     * Returns the StringValue text, e.g. SHARED_CENTER gives "share_center".
     */
    @NonNull
    @Override
    public String toString() {
        try {
            // A constant without the annotation throws here and falls back to its enum name.
            return Objects.requireNonNull(
                    UiDestination.class.getField(name()).getAnnotation(StringValue.class)
            ).value();
        } catch (NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }

}
