/*
 * Maps one row of the ORMLite "settings" table, identified by its string key, to a string value,
 * an active flag and two timestamps. The timestamps are held as text made from
 * Clock.nowUtc().toString(), and the setDateNow methods stamp them on demand. The getters expose
 * only the key and the value.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.Clock;

@SuppressWarnings("unused")
@DatabaseTable(tableName = "settings")
public class Settings
{
    /**
     * The default "true" belongs to the column definition. A freshly built Java object still holds
     * false here until setActive is called.
     */
    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean active;

    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String created_date;

    /**
     * The key column is the table's id, so each key identifies at most one row.
     */
    @DatabaseField(columnName = "key", dataType = DataType.STRING, id = true)
    private String key;

    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String last_modified_date;

    @DatabaseField(columnName = "value", dataType = DataType.STRING)
    private String value;

    public final String getKey()
    {
        return key;
    }

    public final String getValue()
    {
        return value;
    }

    @SuppressWarnings("unused")
    public final void setActive(boolean active)
    {
        this.active = active;
    }

    @SuppressWarnings("unused")
    public final void setCreatedDateNow()
    {
        // The time is saved as the text of toString(), so any reader must parse that text back to
        // compare dates.
        this.created_date = Clock.nowUtc().toString();
    }

    @SuppressWarnings("unused")
    public final void setKey(final String key)
    {
        this.key = key;
    }

    @SuppressWarnings("unused")
    public final void setLastModifiedDateNow()
    {
        this.last_modified_date = Clock.nowUtc().toString();
    }

    @SuppressWarnings("unused")
    public final void setValue(final String value)
    {
        this.value = value;
    }
}
