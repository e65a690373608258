/*
 * Maps one row of the country table through ORMLite and carries it between Android components as a
 * Parcel. The database assigns the integer id on insert. The other columns are plain text plus an
 * integer order, with the created, modified and active columns inherited from Base. Writing and
 * reading a Parcel both handle Base's part first and then these fields in one fixed order.
 * toString returns the name, so a list or spinner bound to Country objects shows it.
 */
package com.dalmetix.android.database.beans;

import android.os.Parcel;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A country of the Controller (non-secure) database, filled from the server's country list: ISO
 * code, name, dialing code, and the language and currency used there. Lists show the active ones by
 * name.
 */
@DatabaseTable(tableName = "country")
public class Country extends Base {
    /**
     * Generated by the database when the row is inserted, so it stays null on a Country that was
     * never saved; the boxed Integer is what lets it be null.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private Integer id;
    @DatabaseField(columnName = "uuid", dataType = DataType.STRING)
    private String uuid;
    @DatabaseField(columnName = "code", dataType = DataType.STRING)
    private String code;
    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    private String name;
    @DatabaseField(columnName = "dialing_code", dataType = DataType.STRING)
    private String dialingCode;
    @DatabaseField(columnName = "language_code", dataType = DataType.STRING)
    private String languageCode;
    @DatabaseField(columnName = "currency", dataType = DataType.STRING)
    private String currency;
    @DatabaseField(columnName = "order", dataType = DataType.INTEGER)
    private int order;

    public Country() {
    }

    protected Country(Parcel in) {
        super(in);
        // readValue pairs with writeValue in writeToParcel and brings a null id back as null,
        // which readInt could not do.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        uuid = in.readString();
        code = in.readString();
        name = in.readString();
        dialingCode = in.readString();
        languageCode = in.readString();
        currency = in.readString();
        order = in.readInt();
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(id);
        dest.writeString(uuid);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(dialingCode);
        dest.writeString(languageCode);
        dest.writeString(currency);
        dest.writeInt(order);
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDialingCode() {
        return dialingCode;
    }

    public void setDialingCode(String dialingCode) {
        this.dialingCode = dialingCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Returns null when the row has no name.
     */
    @Override
    public String toString() {
        return name;
    }
}
