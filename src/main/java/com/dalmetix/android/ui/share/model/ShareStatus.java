/*
 * Share states with their Gson names. getValue and toString both go through the @SerializedName
 * value, so passing a constant's toString back to getValue yields the same constant.
 */
package com.dalmetix.android.ui.share.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public enum ShareStatus {

    @SerializedName("approved") APPROVED,
    @SerializedName("approving") APPROVING,
    @SerializedName("canceled") CANCELED,
    @SerializedName("declined") DECLINED,
    @SerializedName("expired") EXPIRED,
    @SerializedName("metadata") METADATA,
    @SerializedName("pending") PENDING,
    @SerializedName("rejected") REJECTED,
    @SerializedName("resend") RESEND,
    @SerializedName("reset") RESET,
    @SerializedName("requested") REQUESTED,
    @SerializedName("revoked") REVOKED,
    @SerializedName("shared") SHARED,
    @SerializedName("unresponsive") UNRESPONSIVE,
    @SerializedName("updated") UPDATED,
    @SerializedName("waiting") WAITING,
    @SerializedName("waiting4data") WAITING_4_DATA;

    @Nullable
    public static ShareStatus getValue(String storedValue) {
        for (ShareStatus attribute : values()) {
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

    public boolean isPendingFromUserPerspective() {
        // Only PENDING and WAITING count here; WAITING_4_DATA does not, although
        // RecipientSwipeItem shows it with the pending text.
        switch (this) {
            case PENDING:
            case WAITING:
                return true;
        }
        return false;
    }

    @Override
    @NonNull
    public String toString() {
        // Returns the serialized name, such as "waiting4data", and falls back to the constant name
        // if the annotation lookup fails.
        try {
            Field myField = this.getClass().getField(name());
            SerializedName annotation = myField.getAnnotation(SerializedName.class);
            return Objects.requireNonNull(annotation).value();
        } catch (NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }

}
