/*
 * Maps rows of the secure_item_stats table through ORMLite, holding per-item password data: hash,
 * password, strength, ignore flag and breach counters. All dates are stored as strings from
 * DateTime.toString() or Clock.now(). getLastPasswordChangeDate turns the stored strings back into
 * a DateTime with fallbacks. Equality and hashing use only the id, so two objects loaded for the
 * same row compare equal.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dalmetix.android.helper.PasswordScanner;

import org.joda.time.DateTime;

import unnamed.Clock;
import unnamed.DateParser;
import unnamed.ObjectUtils;

@DatabaseTable(tableName = "secure_item_stats")
public class SecureItemStats {

    /**
     * canBeNull is false, so a row cannot be saved without its SecureItem. foreignAutoRefresh
     * loads the full item on read.
     */
    @DatabaseField(
            columnName = "secure_item_id",
            canBeNull = false,
            foreign = true,
            foreignColumnName = "id",
            foreignAutoRefresh = true,
            uniqueCombo = true,
            index = true)
    private SecureItem secureItem;

    /**
     * The id is the primary key and is also part of a unique combination with secure_item_id.
     */
    @DatabaseField(columnName = "id", dataType = DataType.STRING, id = true, uniqueCombo = true)
    private String id;

    @DatabaseField(columnName = "hash", dataType = DataType.STRING)
    private String hash;

    @DatabaseField(columnName = "password", dataType = DataType.STRING)
    private String password;

    /**
     * ENUM_TO_STRING stores the constant's name, so renaming a Strength constant would stop it
     * matching rows already stored.
     */
    @DatabaseField(columnName = "strength", dataType = DataType.ENUM_TO_STRING)
    private PasswordScanner.Strength strength;

    @DatabaseField(columnName = "last_password_change", dataType = DataType.STRING)
    private String lastPasswordChange;

    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String createdDate;

    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String lastModifiedDate;

    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, index = true)
    private boolean active;

    /**
     * The column name "ignored" differs from the field name, so queries must use the column name.
     */
    @DatabaseField(columnName = "ignored", dataType = DataType.BOOLEAN)
    private boolean ignore;

    @DatabaseField(columnName = "pawned_count", dataType = DataType.INTEGER)
    private int pawnedCount;

    @DatabaseField(columnName = "pawned_last_scan", dataType = DataType.STRING)
    private String pawnedLastScan;

    /**
     * Passing null clears the stored date instead of throwing.
     */
    public final void setCreatedDate(DateTime createdDate) {
        this.createdDate = createdDate == null ? null : createdDate.toString();
    }

    public final void setLastModifiedDate() {
        lastModifiedDate = Clock.now().toString();
    }

    /**
     * Picks the date in this order: the parsed lastPasswordChange, then lastModifiedDate, then
     * createdDate, then the current time. For example, with lastPasswordChange null and both other
     * dates set, lastModifiedDate is returned.
     */
    public final DateTime getLastPasswordChangeDate() {
        if (lastPasswordChange != null) {
            DateTime dateOrNull = DateParser.parse(lastPasswordChange);
            // If lastPasswordChange is present but DateParser gives null, the current time is
            // returned and the other dates are not tried.
            return dateOrNull == null ? DateTime.now() : dateOrNull;
        } else if (lastModifiedDate != null) {
            // Joda's DateTime string constructor throws IllegalArgumentException if the stored
            // string is not a parseable date.
            return new DateTime(lastModifiedDate);
        } else {
            return createdDate != null ? new DateTime(createdDate) : new DateTime();
        }
    }

    public final void setLastPasswordChange(DateTime lastPasswordChange) {
        this.lastPasswordChange = lastPasswordChange == null ? null : lastPasswordChange.toString();
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(@SuppressWarnings("SameParameterValue") String password) {
        this.password = password;
    }

    public final String getHash() {
        return hash;
    }

    public final PasswordScanner.Strength getStrength() {
        return strength;
    }

    public final void setStrength(@SuppressWarnings("SameParameterValue") PasswordScanner.Strength strength) {
        this.strength = strength;
    }

    public final String getId() {
        return id;
    }

    public final SecureItem getSecureItem() {
        return secureItem;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public final boolean isIgnore() {
        return ignore;
    }

    public final void setSecureItem(SecureItem secureItem) {
        this.secureItem = secureItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return ObjectUtils.equal(id, ((SecureItemStats) obj).id);
    }

    @Override
    public final int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
