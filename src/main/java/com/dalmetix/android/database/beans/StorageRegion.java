/*
 * ORMLite-mapped row of the storage_region table that describes a region by uuid, code and name,
 * with an active flag and times stored as text. update copies every field from a server bean in
 * one call, converting its DateTime values to ISO 8601 strings through the same setters used
 * elsewhere. getLastModifiedDate turns the stored text back into a DateTime.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.dalmetix.android.http.beans.BaseHttpBean;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

import unnamed.StringUtils;

@DatabaseTable(tableName = "storage_region")
public class StorageRegion {

    @DatabaseField(columnName = "uuid", dataType = DataType.STRING, id = true)
    private String uuid;

    @DatabaseField(columnName = "code", dataType = DataType.STRING)
    private String code;

    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    private String name;

    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean active;

    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String created_date;

    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String last_modified_date;

    public StorageRegion() {}

    public final DateTime getLastModifiedDate() {
        // Parsing is left to StringUtils.toDateTime; the stored text was produced by
        // DateTime.toString in setLastModifiedDateTime.
        return StringUtils.toDateTime(last_modified_date);
    }

    public final String getName() {
        return name;
    }

    public final String getUuid() {
        return uuid;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /** Takes the server's copy of the region. */
    public final void update(BaseHttpBean bean) {
        // The uuid is overwritten too, and it is the primary key, so a bean carrying a different
        // uuid makes this object describe another row.
        setUuid(bean.getUuid());
        setCode(bean.getCode());
        setName(bean.getName());
        setActive(bean.isActive());
        setCreatedDate(bean.getCreatedDate());
        setLastModifiedDateTime(bean.getLastModifiedDate());
    }

    public final String getCode() {
        return code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setCreatedDate(DateTime created_date) {
        this.created_date = created_date == null ? null : created_date.toString();
    }

    public final void setLastModifiedDateTime(final DateTime last_modified_date) {
        this.last_modified_date = last_modified_date == null ? null : last_modified_date.toString();
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    @Override
    public final String toString() {
        // Returns the name, which can be null when none has been set.
        return name;
    }

}
