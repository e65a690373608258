/*
 * Maps one row of the language table through ORMLite, keyed by its uuid string, which the caller
 * sets because nothing generates it. It carries the same fields through a Parcel after Base's
 * part, in the order writeToParcel writes them and this class's Parcel constructor reads them.
 * toString picks the name to display.
 */
package com.dalmetix.android.database.beans;

import android.os.Parcel;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.ParcelCreator;

/**
 * A language of the Controller (non-secure) database, filled from the server's list: its code
 * (as Locale uses it), its name and its name in that language, and whether the app is translated
 * into it.
 */
@DatabaseTable(tableName = "language")
public class Language extends Base {
    public static final Creator<Language> CREATOR = new ParcelCreator(18);

    /**
     * Primary key, so storing another Language with the same uuid refers to the same row.
     */
    @DatabaseField(columnName = "uuid", dataType = DataType.STRING, id = true)
    private String uuid;
    @DatabaseField(columnName = "code", dataType = DataType.STRING)
    private String code;
    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    private String name;
    @DatabaseField(columnName = "translated_name", dataType = DataType.STRING)
    private String translatedName;
    @DatabaseField(columnName = "translated", dataType = DataType.BOOLEAN)
    private boolean translated;
    @DatabaseField(columnName = "order", dataType = DataType.INTEGER)
    private int order;

    public Language() {
    }

    public Language(Parcel in) {
        super(in);
        uuid = in.readString();
        code = in.readString();
        name = in.readString();
        translatedName = in.readString();
        // One byte per flag, as in writeToParcel; any non-zero byte reads as true.
        translated = in.readByte() != 0;
        order = in.readInt();
    }

    /**
     * Field order must stay the same as in the Parcel constructor, since the Parcel holds no field
     * names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(uuid);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(translatedName);
        dest.writeByte((byte) (translated ? 1 : 0));
        dest.writeInt(order);
    }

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

    public String getTranslatedName() {
        return translatedName;
    }

    public void setTranslatedName(String translatedName) {
        this.translatedName = translatedName;
    }

    public boolean isTranslated() {
        return translated;
    }

    public void setTranslated(boolean translated) {
        this.translated = translated;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Prefers the name in the language itself: with translatedName "Deutsch" and name "German" the
     * result is "Deutsch". Only a null translatedName falls back to name, so an empty one is
     * returned as it is.
     */
    @Override
    public String toString() {
        return translatedName != null ? translatedName : name;
    }
}
