/*
 * Maps one row of the "feature" table through ORMLite, keyed by the uuid column. Dates arrive as
 * Joda DateTime values and are stored as their ISO-8601 text, so the column holds whatever
 * DateTime.toString() produced. The nested Identifier enum holds the fixed string codes that the
 * identifier column is compared against.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

@DatabaseTable(tableName = "feature")
public class Feature {
    /**
     * The Java field starts false, so activate() is the in-code way to mark an instance as active.
     */
    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean active;
    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String  created_date;
    @DatabaseField(columnName = "identifier", dataType = DataType.STRING)
    private String  identifier;
    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String  last_modified_date;
    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    private String  name;
    @DatabaseField(columnName = "uuid", id = true, dataType = DataType.STRING)
    private String  uuid;

    public final void activate() {
        this.active = true;
    }

    /**
     * A null date is stored as null rather than failing on toString(); setLastModifiedDate follows
     * the same rule.
     */
    public final void setCreatedDate(DateTime value) {
        this.created_date = (value == null) ? null : value.toString();
    }

    public final void setIdentifier(String str) {
        this.identifier = str;
    }

    public final void setLastModifiedDate(DateTime value) {
        this.last_modified_date = (value == null) ? null : value.toString();
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setUuid(String str) {
        this.uuid = str;
    }

    /**
     * Each constant carries an opaque code string; getValue() returns that code, not the
     * constant's name.
     */
    public enum Identifier {
        BUSINESS_STANDARD("2000"),
        BUSINESS_ADVANCED("2001"),
        UP_TO_5_SHARES("6001"),
        UNLIMITED_SHARES("6002"),
        TWO_STEP_AUTHENTICATION("8003"),
        SYNCHRONIZE_DATA_ACROSS_DEVICES("9001"),
        CHOOSE_DATA_CENTER("9003"),
        USE_EMERGENCY("9004");
        private final String value;

        Identifier(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }
}
