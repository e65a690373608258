package com.dalmetix.android.ui.share.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.Objects;

import unnamed.StringValue;

public enum ShareStatus {

    @StringValue("approved") APPROVED,
    @StringValue("approving") APPROVING,
    @StringValue("canceled") CANCELED,
    @StringValue("declined") DECLINED,
    @StringValue("expired") EXPIRED,
    @StringValue("metadata") METADATA,
    @StringValue("pending") PENDING,
    @StringValue("rejected") REJECTED,
    @StringValue("resend") RESEND,
    @StringValue("reset") RESET,
    @StringValue("requested") REQUESTED,
    @StringValue("revoked") REVOKED,
    @StringValue("shared") SHARED,
    @StringValue("unresponsive") UNRESPONSIVE,
    @StringValue("updated") UPDATED,
    @StringValue("waiting") WAITING,
    @StringValue("waiting4data") WAITING_4_DATA;

    /**
     * Reverse lookup from stored text. The match is exact and case-sensitive, and an unknown or
     * null value returns null rather than throwing.
     */
    @Nullable
    public static ShareStatus getValue(String storedValue) {
        for (ShareStatus attribute : values()) {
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
     * Only PENDING and WAITING count. WAITING_4_DATA and REQUESTED do not.
     */
    public boolean isPendingFromUserPerspective() {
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
        try {
            Field myField = this.getClass().getField(name());
            StringValue annotation = myField.getAnnotation(StringValue.class);
            return Objects.requireNonNull(annotation).value();
        } catch (NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }

}
