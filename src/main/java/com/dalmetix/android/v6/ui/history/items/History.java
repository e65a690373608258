/*
 * Holds one history entry as an immutable, parcelable value: id, creation time, optional name,
 * value and history type. Equality and hashing use all five fields, so two entries match only when
 * every field matches. toString prints the value as 'hidden', keeping it out of logs and debug
 * output. writeToParcel writes the fields in a fixed order, and CREATOR has to read them back in
 * that same order.
 */
package com.dalmetix.android.v6.ui.history.items;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.Immutable;

import java.util.Date;

import unnamed.ParcelCreator;
import unnamed.PathShapes;
import unnamed.RuntimeChecks;
import unnamed.VectorPathHelper;

@Immutable
public final class History implements Parcelable {
    public static final Parcelable.Creator<History> CREATOR = new ParcelCreator(17);
    public final Date created;
    public final String id;
    public final String name;
    public final String value;
    public final HistoryType type;

    /**
     * Name is the only field that is not null-checked, so it may be null; equals, hashCode and
     * toString all accept a null name.
     */
    public History(String id, Date created, String name, String value, HistoryType type) {
        RuntimeChecks.checkParameterNotNull(id, "id");
        RuntimeChecks.checkParameterNotNull(created, "created");
        RuntimeChecks.checkParameterNotNull(value, "value");
        RuntimeChecks.checkParameterNotNull(type, "type");
        this.id = id;
        this.created = created;
        this.name = name;
        this.value = value;
        this.type = type;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof History)) {
            return false;
        }
        History history = (History) obj;
        String id = this.id;
        String otherId = history.id;
        if (!RuntimeChecks.areEqual(id, otherId)) {
            return false;
        }
        if (!RuntimeChecks.areEqual((Object) this.created, (Object) history.created)) {
            return false;
        }
        String name = this.name;
        String otherName = history.name;
        if (!RuntimeChecks.areEqual((Object) name, (Object) otherName)) {
            return false;
        }
        // Type is compared by reference, which matches because each history type is a single
        // constant.
        if (!RuntimeChecks.areEqual(this.value, history.value) || this.type != history.type) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Id, creation time, name (0 when null), value and type are mixed into the hash, the same
        // fields equals compares, so equal entries get equal hashes.
        int hashDate = PathShapes.hashDate(this.created, this.id.hashCode() * 31, 31);
        String name = this.name;
        int nameHash = name == null ? 0 : name.hashCode();
        return this.type.hashCode() + VectorPathHelper.hashString((hashDate + nameHash) * 31, 31, this.value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("History(id='");
        sb.append(this.id);
        sb.append("', created=");
        sb.append(this.created);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", value='hidden')");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        RuntimeChecks.checkParameterNotNull(dest, "dest");
        dest.writeString(this.id);
        // The Date goes in as a Serializable, and the type is stored by its constant name, so the
        // reader must turn that name back into the constant.
        dest.writeSerializable(this.created);
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeString(this.type.name());
    }
}
