/*
 * Enum of in-app destinations whose wire names come from Gson's SerializedName annotation.
 */
package com.dalmetix.android.database.beans;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public enum UiDestination {

    @SerializedName("share_center") SHARED_CENTER,
    @SerializedName("ea_people_i_trust") EA_PEOPLE_I_TRUST,
    @SerializedName("ea_people_who_trust_me") EA_PEOPLE_WHO_TRUST_ME;

    @NonNull
    @Override
    public String toString() {
        // Reads the constant's annotation by reflection, so SHARED_CENTER prints as
        // "share_center"; without the annotation it falls back to the constant name.
        try {
            return Objects.requireNonNull(
                    UiDestination.class.getField(name()).getAnnotation(SerializedName.class)
            ).value();
        } catch (NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }

}
