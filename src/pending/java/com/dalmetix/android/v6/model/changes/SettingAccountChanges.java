package com.dalmetix.android.v6.model.changes;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Holds only the last update time of an account setting, and that time may be null.
 */
@StabilityInferred(parameters = 0)
public final class SettingAccountChanges {

    @SerializedName("updated") private Date updated;

    public SettingAccountChanges() {
        // Mask 1 sets bit 1, so updated defaults to null.
        this(null, 1, null);
    }

    public final Date getUpdated() {
        return this.updated;
    }

    public SettingAccountChanges(Date date) {
        this.updated = date;
    }

    public SettingAccountChanges(Date date, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : date);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingAccountChanges)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updated, ((SettingAccountChanges) obj).updated)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Date date = this.updated;
        // A null date hashes to 0, so all instances with a null date are equal and hash alike.
        return date == null ? 0 : date.hashCode();
    }

    @Override
    public final String toString() {
        return "SettingAccountChanges(updated=" + this.updated + ")";
    }
}
