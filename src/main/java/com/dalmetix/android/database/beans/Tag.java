/*
 * Tag row of the ORMLite tag table that can also be passed between Android components as a
 * Parcelable. Times are stored as ISO 8601 text and read back through DateParser.parseUtc.
 * Identity for equals and hashCode is the id alone, and ORDERING sorts tags by name. writeToParcel
 * and the Parcel constructor must write and read the same five fields in the same order.
 */
package com.dalmetix.android.database.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.Optional;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

import unnamed.Clock;
import unnamed.DateParser;
import unnamed.MultiParcelCreator;

@DatabaseTable(tableName = "tag")
public class Tag implements Parcelable {

    public static final Creator<Tag> CREATOR = new MultiParcelCreator(10);

    /**
     * Natural String order compares UTF-16 code units, so it is case-sensitive and "Zoo" sorts
     * before "apple"; a tag with a null name makes the comparison throw NullPointerException.
     */
    public static final Ordering<Tag> ORDERING = Ordering.natural()
            .onResultOf((Function<Tag, String>) Tag::getName);

    @DatabaseField(columnName = "id", dataType = DataType.STRING, id = true)
    private String id;

    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    private String name;

    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean active;

    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String createdDate;

    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String lastModifiedDate;

    public Tag() {}

    /**
     * A null tag or a tag with a null name gives an empty string; a tag named "Work" gives "work",
     * using the default locale's lowercase rules.
     */
    public static String getLowerCaseName(final Tag tag) {
        return Optional.ofNullable(tag)
                .map(Tag::getName)
                .orElse("")
                .toLowerCase();
    }

    public final DateTime getCreatedDateTime() {
        return DateParser.parseUtc(createdDate);
    }

    public final String getId() {
        return id;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        // Two tags with the same id are equal even when their names, flags or times differ.
        return ((Tag) o).id.equals(this.id);
    }

    @Override
    public final int hashCode() {
        // A null id hashes to 0 instead of throwing.
        return id == null ? 0 : id.hashCode();
    }

    public final String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public final DateTime getLastModifiedDateTime() {
        return DateParser.parseUtc(lastModifiedDate);
    }

    public final String getName() {
        return name;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * @return null if the last modified date could not be parsed
     */
    public final Date getLastModifiedJavaDate() {
        AbstractInstant date = DateParser.parseUtc(lastModifiedDate);
        return date != null ? date.toDate() : null;
    }

    public final void setActive(final boolean active) {
        this.active = active;
    }

    public final void setCreatedDateNow() {
        // Overwrites any existing creation time with the current UTC instant.
        createdDate = Clock.nowUtc().toString();
    }

    public final void setCreatedDate(final DateTime createdDate) {
        this.createdDate = createdDate == null ? null : createdDate.toString();
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final void setLastModifiedDateNow() {
        lastModifiedDate = Clock.nowUtc().toString();
    }

    public final void setLastModifiedDate(final DateTime lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate == null ? null : lastModifiedDate.toString();
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The flag goes out as one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.active ? (byte) 0x01 : (byte) 0x00);
        dest.writeString(this.createdDate);
        dest.writeString(this.lastModifiedDate);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    public Tag(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.active = in.readByte() != 0;
        this.createdDate = in.readString();
        this.lastModifiedDate = in.readString();
    }

}
