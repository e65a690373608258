/*
 * Records one value that a secure item held under a given field identifier, stored in the
 * "history" table and passed between components as a Parcelable. The unique combination of secure
 * item, identifier and value keeps the same value from being recorded twice for the same field.
 * Timestamps are kept as Clock.now() text and parsed back through DateParser when read.
 */
package com.dalmetix.android.database.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

import org.joda.time.DateTime;

import unnamed.DateParser;
import unnamed.Clock;
import unnamed.ParcelCreator;

@DatabaseTable(tableName = "history")
public class History implements Parcelable {
    public static final Creator<History> CREATOR = new ParcelCreator(16);
    /**
     * Initialised to true, so records made with either constructor start active until deactivate()
     * is called.
     */
    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean active = true;
    @DatabaseField(columnName = "id", id = true, canBeNull = false, dataType = DataType.STRING)
    private String id;
    @DatabaseField(columnName = "secure_item_id", index = true, uniqueCombo = true, foreign = true,
            foreignAutoRefresh = true, foreignColumnName = "id", canBeNull = false)
    private SecureItem secureItem;
    @DatabaseField(columnName = "identifier", index = true, uniqueCombo = true, dataType = DataType.STRING, canBeNull = false)
    private String identifier;
    @DatabaseField(columnName = "value", uniqueCombo = true, dataType = DataType.STRING)
    private String value;
    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String createdDate;
    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String lastModifiedDate;

    /**
     * Builds a new record with a random UUID as its key. The created and last-modified dates start
     * out as the same instant.
     */
    public History(SecureItem secureItem, String identifier, String value) {
        id = UUID.randomUUID().toString();
        createdDate = Clock.now().toString();
        lastModifiedDate = createdDate;
        this.identifier = identifier;
        this.secureItem = secureItem;
        this.value = value;
    }

    /**
     * No-argument constructor that ORMLite needs to build instances from query results.
     */
    public History() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, secure item, identifier,
     * value, both dates, then the active flag as one byte.
     */
    public History(Parcel in) {
        this.id = in.readString();
        this.secureItem = in.readParcelable(SecureItem.class.getClassLoader());
        this.identifier = in.readString();
        this.value = in.readString();
        this.createdDate = in.readString();
        this.lastModifiedDate = in.readString();
        this.active = in.readByte() != 0;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public final DateTime getCreatedDate() {
        return DateParser.parse(this.createdDate);
    }

    public final String getId() {
        return this.id;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final SecureItem getSecureItem() {
        return this.secureItem;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void deactivate() {
        this.active = false;
    }

    public final void setId(String str) {
        this.id = str;
    }

    /**
     * Only the last-modified date moves; the created date stays at its first value.
     */
    public final void updateLastModifiedDate() {
        this.lastModifiedDate = Clock.now().toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.secureItem, flags);
        dest.writeString(this.identifier);
        dest.writeString(this.value);
        dest.writeString(this.createdDate);
        dest.writeString(this.lastModifiedDate);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
    }
}
