/*
 * Maps a currency row for ORMLite: code is the primary key, symbol and name may not be null, and
 * active defaults to true in the schema. The class declares no accessors, so these fields are read
 * and written only by reflection, and its dates are kept as strings.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "currency")
public class Currency {

    @DatabaseField(columnName = "uuid", dataType = DataType.STRING)
    private String uuid;

    @DatabaseField(columnName = "code", dataType = DataType.STRING, id = true)
    private String code;

    @DatabaseField(columnName = "symbol", dataType = DataType.STRING, canBeNull = false)
    private String symbol;

    @DatabaseField(columnName = "name", dataType = DataType.STRING, canBeNull = false)
    private String name;

    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean active;

    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String created_date;

    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String last_modified_date;
}
