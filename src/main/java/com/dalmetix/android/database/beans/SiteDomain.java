/*
 * ORMLite-mapped row of the site_domains table that ties a domain name, the primary key, to a
 * uuid, with an active flag and creation and modification times kept as ISO 8601 text.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

@DatabaseTable(tableName = "site_domains")
public class SiteDomain {

    /**
     * The column is not-null, so uuid must hold a value when the row is saved.
     */
    @DatabaseField(columnName = "uuid", dataType = DataType.STRING, canBeNull = false)
    private String uuid;

    @DatabaseField(columnName = "domain", dataType = DataType.STRING, id = true)
    private String domain;

    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean active;

    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String created_date;

    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String last_modified_date;

    public SiteDomain() {}

    public final String getUuid() {
        return uuid;
    }

    /**
     * Unboxes the argument, so a null Boolean throws NullPointerException.
     */
    public final void setActive(final Boolean active) {
        this.active = active;
    }

    public final void setCreatedDate(final DateTime dateTime) {
        // A null time stores a null column instead of throwing.
        this.created_date = dateTime == null ? null : dateTime.toString();
    }

    public final void setDomain(String domain) {
        this.domain = domain;
    }

    public final void setLastModifiedDate(final DateTime dateTime) {
        // The same null rule applies here: a null time clears the column.
        this.last_modified_date = dateTime == null ? null : dateTime.toString();
    }

    public final void setUuid(final String uuid) {
        this.uuid = uuid;
    }

}
