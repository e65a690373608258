/*
 * Holds the created, updated and deleted timestamps that Gson fills from the JSON keys of the same
 * names, and any of them may be null. Instances come from the no-argument constructor, from the
 * three-date constructor, or from the mask constructor, whose bits force chosen arguments to null.
 * Equality, hashing and the text form use all three dates. The object crosses Android component
 * boundaries as a Parcelable by writing each date as a Serializable.
 */
package com.dalmetix.android.v6.model.changes;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.ParcelCreator;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class DomainRuleChanges implements Parcelable {

    public static final Parcelable.Creator<DomainRuleChanges> CREATOR = new ParcelCreator(12);

    @SerializedName("created") private Date created;
    @SerializedName("updated") private Date updated;
    @SerializedName("deleted") private Date deleted;

    public DomainRuleChanges() {
        // Mask 7 is binary 111, so every bit is set and all three dates start null.
        this(null, null, null, 7, null);
    }

    public final Date getCreated() {
        return this.created;
    }

    public final Date getDeleted() {
        return this.deleted;
    }

    public final Date getUpdated() {
        return this.updated;
    }

    public DomainRuleChanges(Date date, Date date2, Date date3) {
        this.created = date;
        this.updated = date2;
        this.deleted = date3;
    }

    public DomainRuleChanges(Date date, Date date2, Date date3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 nulls created, bit 2 nulls updated and bit 4 nulls deleted, whatever was passed;
        // with mask 2, for example, created and deleted keep their arguments and only updated
        // becomes null.
        this((i & 1) != 0 ? null : date, (i & 2) != 0 ? null : date2, (i & 4) != 0 ? null : date3);
    }

    @Override
    public final int describeContents() {
        // Returning 0 states that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DomainRuleChanges)) {
            return false;
        }
        DomainRuleChanges domainRuleChanges = (DomainRuleChanges) obj;
        if (!Intrinsics.areEqual(this.created, domainRuleChanges.created)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updated, domainRuleChanges.updated)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleted, domainRuleChanges.deleted)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Date date = this.created;
        int hashCode = 0;
        // A null date counts as 0, and the running sum is multiplied by 31 before each next field
        // is added, giving (h(created) * 31 + h(updated)) * 31 + h(deleted); with all three null
        // the result is 0.
        int hashCode2 = (date == null ? 0 : date.hashCode()) * 31;
        Date date2 = this.updated;
        int hashCode3 = (hashCode2 + (date2 == null ? 0 : date2.hashCode())) * 31;
        Date date3 = this.deleted;
        if (date3 != null) {
            hashCode = date3.hashCode();
        }
        return hashCode3 + hashCode;
    }

    @Override
    public final String toString() {
        Date date = this.created;
        Date date2 = this.updated;
        Date date3 = this.deleted;
        return "DomainRuleChanges(created=" + date + ", updated=" + date2 + ", deleted=" + date3 + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Parcel data carries no field names, so whatever reads it back must take the three dates
        // in this same order.
        parcel.writeSerializable(this.created);
        parcel.writeSerializable(this.updated);
        parcel.writeSerializable(this.deleted);
    }
}
