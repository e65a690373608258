/*
 * Holds one field of a secure item as an ORMLite row of secure_item_data and carries it through
 * Android parcels. Each instance made with the no-arg constructor gets a random UUID string id,
 * and the copy constructor builds on that so a copy never shares the source's id. The parcel
 * constructor and writeToParcel must keep the same field order, after the Base part, or values
 * land in the wrong fields.
 */
package com.dalmetix.android.database.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

import unnamed.ParcelCreator;

/** One named value (identifier, e.g. "password" or "notes") of a secure item. */
@DatabaseTable(tableName = SecureItemData.TABLE_NAME)
public class SecureItemData extends Base {
    public static final String TABLE_NAME = "secure_item_data";
    public static final Parcelable.Creator<SecureItemData> CREATOR = new ParcelCreator(28);

    @DatabaseField(columnName = "id", id = true, dataType = DataType.STRING)
    private String id;
    @DatabaseField(columnName = "identifier", dataType = DataType.STRING)
    private String identifier;
    @DatabaseField(columnName = "value", dataType = DataType.STRING)
    private String value;
    /**
     * Foreign reference by id; without foreignAutoRefresh, a row loaded by ORMLite carries a
     * SecureItem with only its id filled in.
     */
    @DatabaseField(columnName = "secure_item_id", foreign = true, foreignColumnName = "id")
    private SecureItem secureItem;
    @DatabaseField(columnName = "order", dataType = DataType.INTEGER)
    private int order;
    @DatabaseField(columnName = "sys_value", dataType = DataType.STRING)
    private String sysValue;

    public SecureItemData() {
        // ORMLite also builds loaded rows through this constructor, and the stored id then
        // replaces the random one.
        this.id = UUID.randomUUID().toString();
    }

    /** A copy with a new id, for a copy of its item. */
    public SecureItemData(SecureItemData source) {
        // Runs the no-arg constructor first so the copy gets its own fresh id, then copies the
        // other columns and Base's active flag and dates. The SecureItem reference itself is
        // shared with the source, not duplicated.
        this();
        this.identifier = source.identifier;
        this.value = source.value;
        this.secureItem = source.secureItem;
        this.order = source.order;
        this.sysValue = source.sysValue;
        setActive(source.isActive());
        setCreatedDate(source.getCreatedDate());
        setLastModifiedDate(source.getLastModifiedDate());
    }

    public SecureItemData(Parcel in) {
        // Does not call this(), so no random id is made; the id comes from the parcel, from the
        // position where writeToParcel put it.
        super(in);
        this.id = in.readString();
        this.identifier = in.readString();
        this.value = in.readString();
        this.secureItem = in.readParcelable(SecureItem.class.getClassLoader());
        this.order = in.readInt();
        this.sysValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(identifier);
        dest.writeString(value);
        dest.writeParcelable(secureItem, flags);
        dest.writeInt(order);
        dest.writeString(sysValue);
    }

    public int getOrder() {
        return order;
    }

    public String getSysValue() {
        return sysValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public SecureItem getSecureItem() {
        return secureItem;
    }

    public void setSecureItem(SecureItem secureItem) {
        this.secureItem = secureItem;
    }
}
