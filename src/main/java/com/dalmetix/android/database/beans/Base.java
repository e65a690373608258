package com.dalmetix.android.database.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import org.joda.time.DateTime;

import java.io.Serializable;
import java.util.Date;

import unnamed.Clock;

/**
 * The columns every v5 row carries: when it was created and last changed (ISO-8601 text, read back as
 * DateTime) and whether it is active; a deleted row stays with active = false until it is purged.
 */
public abstract class Base implements Parcelable, Serializable {
    public static final String COLUMN_ACTIVE = "active";
    public static final String COLUMN_CREATED_DATE = "created_date";
    public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";

    @DatabaseField(columnName = COLUMN_CREATED_DATE, dataType = DataType.STRING)
    private String createdDate;
    @DatabaseField(columnName = COLUMN_LAST_MODIFIED_DATE, dataType = DataType.STRING)
    private String lastModifiedDate;
    @DatabaseField(columnName = COLUMN_ACTIVE, dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean active = true;

    protected Base() {
    }

    /** Reads the part writeToParcel writes, before the subclass reads its own. */
    protected Base(Parcel in) {
        this.createdDate = in.readString();
        this.lastModifiedDate = in.readString();
        this.active = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createdDate);
        dest.writeString(lastModifiedDate);
        dest.writeByte((byte) (active ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static DateTime toDateTime(String text) {
        return text == null || text.isEmpty() ? null : new DateTime(text);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public DateTime getCreatedDate() {
        return toDateTime(createdDate);
    }

    public DateTime getCreatedDateUtc() {
        return getCreatedDate();
    }

    public void setCreatedDate(DateTime createdDate) {
        this.createdDate = createdDate != null ? createdDate.toString() : null;
    }

    public void setCreatedDateUtc(DateTime createdDate) {
        setCreatedDate(createdDate);
    }

    public void setCreatedDateNow() {
        setCreatedDate(Clock.now());
    }

    public DateTime getLastModifiedDate() {
        return toDateTime(lastModifiedDate);
    }

    public DateTime getLastModifiedDateUtc() {
        return getLastModifiedDate();
    }

    public void setLastModifiedDate(DateTime lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate != null ? lastModifiedDate.toString() : null;
    }

    public void setLastModifiedDateUtc(DateTime lastModifiedDate) {
        setLastModifiedDate(lastModifiedDate);
    }

    public void setLastModifiedDateNow() {
        setLastModifiedDate(Clock.now());
    }

    /** The last change as a Date, for comparing with v6 items; null when never set. */
    public Date modified() {
        DateTime date = getLastModifiedDate();
        return date == null ? null : date.toDate();
    }
}
