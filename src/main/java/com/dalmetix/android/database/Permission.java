/*
 * Lists the sharing permission levels with the names Gson writes for them, and turns each level
 * into a full or short localized label or back into that wire name.
 */
package com.dalmetix.android.database;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalmetix.android.R;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public enum Permission {
    @SerializedName("owner") OWNER,
    @SerializedName("editor") EDITOR,
    @SerializedName("readonly-visible") READONLY_VISIBLE,
    @SerializedName("readonly-hidden") READONLY_HIDDEN,
    @SerializedName("none") NONE;
    /**
     * The three levels below OWNER, excluding NONE, in the order editor, read-only visible,
     * read-only hidden.
     */
    public static final Permission[] VALUES_MAX_EDITOR;

    static {
        VALUES_MAX_EDITOR = new Permission[]{Permission.EDITOR, Permission.READONLY_VISIBLE, Permission.READONLY_HIDDEN};
    }

    @NonNull
    public String toLocalizedString(final Context context) {
        switch (this) {
            case OWNER:
                return context.getString(R.string.PermissionOwner);
            case EDITOR:
                return context.getString(R.string.Editor);
            case NONE:
                return "";
            case READONLY_HIDDEN:
                // Read-only labels join the password-visibility text and the ReadOnly text with "
                // / ".
                return context.getString(R.string.PasswordNotVisible) + " / " + context.getString(R.string.ReadOnly);
            case READONLY_VISIBLE:
                return context.getString(R.string.PasswordVisible) + " / " + context.getString(R.string.ReadOnly);
            default:
                return "";
        }
    }

    @NonNull
    public String toLocalizedStringShort(final Context context) {
        switch (this) {
            case OWNER:
                return context.getString(R.string.Owner);
            case EDITOR:
                return context.getString(R.string.Editor);
            case READONLY_HIDDEN:
            case READONLY_VISIBLE:
                // The short form drops password visibility, so both read-only levels show the same
                // label.
                return context.getString(R.string.ReadOnly);
            case NONE:
            default:
                return "";
        }
    }

    @NonNull
    @Override
    public String toString() {
        try {
            // Reads the constant's SerializedName annotation by reflection, so READONLY_VISIBLE
            // prints as "readonly-visible"; if the field or annotation is not found it falls back
            // to Enum.toString, which is the constant name.
            final SerializedName value = Objects.requireNonNull(Permission.class.getField(name()).getAnnotation(SerializedName.class));
            return value.value();
        } catch (final NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }
}
