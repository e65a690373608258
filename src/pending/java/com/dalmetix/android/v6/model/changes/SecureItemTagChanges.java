package com.dalmetix.android.v6.model.changes;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Creation and deletion timestamps of a secure item tag. Both may be null, and both take part in
 * equality.
 */
@StabilityInferred(parameters = 0)
public final class SecureItemTagChanges {

    @SerializedName("created") private Date created;
    @SerializedName("deleted") private Date deleted;

    public SecureItemTagChanges() {
        // Mask 3 is 1 | 2, so both dates default to null.
        this(null, null, 3, null);
    }

    public final Date getCreated() {
        return this.created;
    }

    public final Date getDeleted() {
        return this.deleted;
    }

    public SecureItemTagChanges(Date date, Date date2) {
        this.created = date;
        this.deleted = date2;
    }

    public SecureItemTagChanges(Date date, Date date2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of i nulls created and bit 2 nulls deleted.
        this((i & 1) != 0 ? null : date, (i & 2) != 0 ? null : date2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecureItemTagChanges)) {
            return false;
        }
        SecureItemTagChanges securityItemTagChanges = (SecureItemTagChanges) obj;
        if (!Intrinsics.areEqual(this.created, securityItemTagChanges.created)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleted, securityItemTagChanges.deleted)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Date date = this.created;
        int hashCode = 0;
        // Null dates hash as 0. A created hash of 5 and a deleted hash of 7 give 5 * 31 + 7 = 162.
        int hashCode2 = (date == null ? 0 : date.hashCode()) * 31;
        Date date2 = this.deleted;
        if (date2 != null) {
            hashCode = date2.hashCode();
        }
        return hashCode2 + hashCode;
    }

    @Override
    public final String toString() {
        Date date = this.created;
        Date date2 = this.deleted;
        StringBuilder sb = new StringBuilder("SecureItemTagChanges(created=");
        sb.append(date);
        sb.append(", deleted=");
        sb.append(date2);
        sb.append(")");
        return sb.toString();
    }
}
