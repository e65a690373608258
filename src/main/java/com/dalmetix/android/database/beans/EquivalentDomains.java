/*
 * Holds one row of the eq_domain table, a set of domains tagged with an EquivalentDomainsType, and
 * can be passed between Android components as a Parcelable. Timestamps are stored as strings: the
 * setters turn a DateTime into text with toString, and the getters parse it back through
 * DateParser. Identity rests on the uuid column alone, and the parcel constructor must read fields
 * in the order writeToParcel writes them.
 */
package com.dalmetix.android.database.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

import unnamed.DateParser;
import unnamed.ObjectUtils;
import unnamed.ParcelCreator;

@DatabaseTable(tableName = "eq_domain")
public class EquivalentDomains implements Parcelable {

    public static final Parcelable.Creator<EquivalentDomains> CREATOR = new ParcelCreator(13);

    @DatabaseField(columnName = "uuid", dataType = DataType.STRING, id = true)
    private String id;
    @DatabaseField(columnName = "domains", dataType = DataType.STRING)
    private String domains;
    /**
     * ENUM_TO_STRING persists the result of toString(), so the column holds the SerializedName
     * text that EquivalentDomainsType.toString returns, such as "Global", not the constant name.
     */
    @DatabaseField(columnName = "type", dataType = DataType.ENUM_TO_STRING)
    private EquivalentDomainsType type;
    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean active;
    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String createdDate;
    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String lastModifiedDate;
    /**
     * hash has no getter or setter here. It is filled by ORMLite and carried through the parcel.
     */
    @DatabaseField(columnName = "hash", dataType = DataType.STRING)
    private String hash;

    public EquivalentDomains() {
    }

    public final DateTime getCreatedDate() {
        return DateParser.parse(createdDate);
    }

    public final String getDomains() {
        return domains;
    }

    public final String getId() {
        return id;
    }

    /**
     * Only id is compared, so two rows with the same uuid but different domains or type are equal.
     * hashCode uses the same single field to stay consistent.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final EquivalentDomains that = (EquivalentDomains) o;
        return ObjectUtils.equal(id, that.id);
    }

    @Override
    public final int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public final DateTime getLastModifiedDate() {
        return DateParser.parse(lastModifiedDate);
    }

    public final EquivalentDomainsType getType() {
        return type;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * Yields null whenever DateParser returns null, rather than calling toDate on it.
     */
    public final Date getLastModifiedDateAsDate() {
        final AbstractInstant abstractInstant = DateParser.parse(lastModifiedDate);
        return abstractInstant != null ? abstractInstant.toDate() : null;
    }

    public final void setActive(final boolean active) {
        this.active = active;
    }

    public final void setCreatedDate(final DateTime createdDate) {
        this.createdDate = createdDate == null ? null : createdDate.toString();
    }

    public final void setDomains(final String domains) {
        this.domains = domains;
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final void setLastModifiedDate(final DateTime lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate == null ? null : lastModifiedDate.toString();
    }

    public final void setType(final EquivalentDomainsType type) {
        this.type = type;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeString(domains);
        // The type travels as its ordinal, with -1 standing for null. The reader indexes values()
        // with it, so both sides depend on the enum's constant order.
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeString(createdDate);
        dest.writeString(lastModifiedDate);
        dest.writeString(hash);
    }

    public EquivalentDomains(final Parcel in) {
        id = in.readString();
        domains = in.readString();
        final int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : EquivalentDomainsType.values()[tmpType];
        active = in.readByte() != 0;
        createdDate = in.readString();
        lastModifiedDate = in.readString();
        hash = in.readString();
    }
}
