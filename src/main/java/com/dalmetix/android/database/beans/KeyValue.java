/*
 * Stores string settings in the "keyvalue" table, one row per unique key, along with text
 * timestamps. getLastModifiedDate turns those timestamps back into a java.util.Date. It falls back
 * to the creation time when no modification time can be parsed.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.Objects;

import org.joda.time.DateTime;

import unnamed.DateParser;
import unnamed.Clock;

@DatabaseTable(tableName = "keyvalue")
public class KeyValue {
    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean active;
    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String  created_date;
    @DatabaseField(columnName = "key", id = true, dataType = DataType.STRING)
    private String  key;
    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String  last_modified_date;
    @DatabaseField(columnName = "value", dataType = DataType.STRING)
    private String  value;

    public final String getValue() {
        return this.value;
    }

    /**
     * If last_modified_date does not parse to a date, created_date is tried next. If that also
     * yields null, requireNonNull throws NullPointerException, so a row with no usable timestamp
     * fails here.
     */
    public final Date getLastModifiedDate() {
        DateTime dateTime = DateParser.parse(this.last_modified_date);
        if (dateTime == null) {
            dateTime = DateParser.parse(this.created_date);
            Objects.requireNonNull(dateTime);
        }
        return dateTime.toDate();
    }

    public final void activate() {
        this.active = true;
    }

    public final void setCreatedDateToNow() {
        this.created_date = Clock.now().toString();
    }

    public final void setKey(String str) {
        this.key = str;
    }

    /**
     * Unlike Feature's date setters, a null date is not allowed here, because toString() throws
     * NullPointerException on it.
     */
    public final void setLastModifiedDate(DateTime date) {
        this.last_modified_date = date.toString();
    }

    public final void updateLastModifiedDate() {
        this.last_modified_date = Clock.now().toString();
    }

    public final void setValue(String str) {
        this.value = str;
    }
}
