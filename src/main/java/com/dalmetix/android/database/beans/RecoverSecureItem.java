/*
 * ORMLite row in recovery_secure_item for a removed secure item, holding its name, its type and
 * the id of the removed item. Dates are stored as text and parsed into Joda DateTime on read. The
 * mutators only change fields in memory.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

import unnamed.StringUtils;
import unnamed.Clock;

@DatabaseTable(tableName = "recovery_secure_item")
public class RecoverSecureItem {

    @DatabaseField(columnName = "id", id = true, dataType = DataType.STRING)
    private String id;
    @DatabaseField(columnName = "removed_id", dataType = DataType.STRING)
    private String secureItemId;
    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    private String name;
    /**
     * Indexed so lookups by item type need not scan the table.
     */
    @DatabaseField(columnName = "type", dataType = DataType.STRING, index = true)
    private String secureItemType;
    @DatabaseField(columnName = "recovered", dataType = DataType.BOOLEAN)
    private boolean recovered;
    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN)
    private boolean active;
    /**
     * The deletion date lives in the column named created_date.
     */
    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String deletedDate;
    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String lastModifiedDate;

    public final DateTime getDeletedDate() {
        // Returns null when StringUtils.L holds for the text. Otherwise Joda parses the text as an
        // ISO date and throws IllegalArgumentException on text it cannot read.
        return StringUtils.L(this.deletedDate) ? null : new DateTime(deletedDate);
    }

    public final DateTime getLastModifiedDate() {
        return StringUtils.L(this.lastModifiedDate) ? null : new DateTime(lastModifiedDate);
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getSecureItemId() {
        return secureItemId;
    }

    public final String getSecureItemType() {
        return secureItemType;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * This only clears the active flag; writing the row back is left to the caller.
     */
    public final void deactivate() {
        this.active = false;
    }

    public final void setLastModifiedDateNow() {
        this.lastModifiedDate = Clock.C().toString();
    }

    public final void markRecovered() {
        this.recovered = true;
    }
}
