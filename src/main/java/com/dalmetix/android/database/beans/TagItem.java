/*
 * ORMLite row of the tag_item table that links one Tag to one SecureItem, with an active flag and
 * times kept as ISO 8601 text. Getters parse those times through DateParser.parseUtc, and the Now
 * setters stamp the current UTC instant from Clock.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

import unnamed.Clock;
import unnamed.DateParser;

@DatabaseTable(tableName = "tag_item")
public class TagItem {

    @DatabaseField(columnName = "id", dataType = DataType.STRING, id = true)
    private String id;

    /**
     * Stored as the tag's id in tag_id; uniqueCombo together with secure_item_id means the same
     * tag and item pair can appear in only one row.
     */
    @DatabaseField(columnName = "tag_id", foreign = true, foreignColumnName = "id", uniqueCombo = true)
    private Tag tag;

    /**
     * Unless it is refreshed through its DAO, a SecureItem loaded from this column has only its id
     * filled in by ORMLite.
     */
    @DatabaseField(columnName = "secure_item_id", foreign = true, foreignColumnName = "id", uniqueCombo = true)
    private SecureItem secureItem;

    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean active;

    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String createdDate;

    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String lastModifiedDate;

    public TagItem() {}

    public final DateTime getCreatedDateTime() {
        return DateParser.parseUtc(createdDate);
    }

    public final String getId() {
        return id;
    }

    public final DateTime getLastModifiedDateTime() {
        return DateParser.parseUtc(lastModifiedDate);
    }

    public final SecureItem getSecureItem() {
        return secureItem;
    }

    public final Tag getTag() {
        return tag;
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
        createdDate = Clock.nowUtc().toString();
    }

    public final void setCreatedDate(final DateTime createdDate) {
        // A null argument clears the column instead of throwing.
        this.createdDate = createdDate == null ? null : createdDate.toString();
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final void setLastModifiedDateNow() {
        // Unlike setLastModifiedDate, this never leaves the column null.
        lastModifiedDate = Clock.nowUtc().toString();
    }

    public final void setLastModifiedDate(final DateTime lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate == null ? null : lastModifiedDate.toString();
    }

    public final void setSecureItem(SecureItem secureItem) {
        this.secureItem = secureItem;
    }

    /**
     * The tag needs its id set before saving, since only that id is written to tag_id.
     */
    public final void setTag(Tag tag) {
        this.tag = tag;
    }

}
