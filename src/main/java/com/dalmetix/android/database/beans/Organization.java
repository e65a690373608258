/*
 * ORMLite row for an organization, filled from the server's OrganizationJson. The constructor sets
 * the key and the creation stamp, then update copies the remaining server fields and restamps the
 * modification date. Calling update alone leaves the key and the creation date as they were. Dates
 * are held in text columns and read back into Joda DateTime through DateParser, while the setters
 * write DateTime.toString() text or null.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.dalmetix.android.http.beans.OrganizationJson;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.Objects;

import org.joda.time.DateTime;

import unnamed.DateParser;
import unnamed.StringUtils;
import unnamed.Clock;

@DatabaseTable(tableName = "organization")
public class Organization {

    @DatabaseField(columnName = "uuid", id = true, dataType = DataType.STRING)
    private String uuid;
    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    private String name;
    @DatabaseField(columnName = "logo", dataType = DataType.STRING)
    private String logo;
    @DatabaseField(columnName = "role", dataType = DataType.STRING)
    private String role;
    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String createdDate;
    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String lastModifiedDate;
    /**
     * The column default makes rows without an explicit value active.
     */
    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean active;
    @DatabaseField(columnName = "backup_operator", dataType = DataType.STRING)
    private String backupOperator;
    /**
     * Raw key bytes as the server copy gives them, stored as a blob, not text.
     */
    @DatabaseField(columnName = "backup_operator_pk", dataType = DataType.BYTE_ARRAY)
    private byte[] backupOperatorPublicKey;

    public Organization() {
    }

    /** A new organization from the server's copy, created now. */
    public Organization(OrganizationJson json) {
        // setUuid runs first and throws NullPointerException on a null id, before any other field
        // is set.
        setUuid(json.getOrganizationUuid());
        setCreatedDateNow();
        update(json);
    }

    /**
     * Takes the server's name, logo, backup operator, role and state. The modification date is
     * the device's time, not the server's.
     */
    public final void update(OrganizationJson json) {
        // update is final because the constructor calls it, so a subclass override can't run on a
        // half-built object.
        setName(json.getOrganizationName());
        setLogo(json.getOrganizationLogo());
        setBackupOperator(json.getBackupOperatorEmail());
        setBackupOperatorPublicKey(json.getBackupOperatorPublicKeyBytes());
        setRole(json.getRoleName());
        setActive(json.isOrganizationActive());
        setLastModifiedDateNow();
    }

    public final String getBackupOperator() {
        return backupOperator;
    }

    public final DateTime getCreatedDateTime() {
        // The stored text is parsed again on every call, and the result for null or unreadable
        // text is whatever DateParser gives.
        return DateParser.V(this.createdDate);
    }

    public final DateTime getLastModifiedDateTime() {
        return DateParser.V(this.lastModifiedDate);
    }

    public final String getLogo() {
        return logo;
    }

    public final String getName() {
        return name;
    }

    public final String getRole() {
        return role;
    }

    public final boolean hasRole() {
        return !StringUtils.L(role);
    }

    public final String getUuid() {
        return uuid;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setBackupOperator(String backupOperator) {
        this.backupOperator = backupOperator;
    }

    public final void setBackupOperatorPublicKey(byte[] backupOperatorPublicKey) {
        this.backupOperatorPublicKey = backupOperatorPublicKey;
    }

    public final void setCreatedDateNow() {
        this.createdDate = Clock.C().toString();
    }

    public final void setCreatedDate(DateTime dateTime) {
        // A null date clears the column rather than throwing.
        this.createdDate = dateTime == null ? null : dateTime.toString();
    }

    public final void setLastModifiedDateNow() {
        this.lastModifiedDate = Clock.C().toString();
    }

    public final void setLastModifiedDate(DateTime dateTime) {
        this.lastModifiedDate = dateTime == null ? null : dateTime.toString();
    }

    public final void setLogo(String logo) {
        this.logo = logo;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    public final void setUuid(String uuid) {
        // The uuid is the table's primary key, so null is refused here.
        Objects.requireNonNull(uuid);
        this.uuid = uuid;
    }

    public final Date getLastModifiedDate() {
        // This is the same text as getLastModifiedDateTime, returned as java.util.Date; it is null
        // when DateParser returns null.
        DateTime lastModified = DateParser.V(this.lastModifiedDate);
        if (lastModified != null) {
            return lastModified.toDate();
        }
        return null;
    }
}
