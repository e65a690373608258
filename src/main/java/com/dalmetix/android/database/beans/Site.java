package com.dalmetix.android.database.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.MultiParcelCreator;

/** A known web site; its SiteUri rows hold the addresses that lead to it, items point at it. */
@DatabaseTable(tableName = Site.TABLE_NAME)
public class Site extends Base {
    public static final String TABLE_NAME = "site";
    public static final Parcelable.Creator<Site> CREATOR = new MultiParcelCreator(8);
    /**
     * The site of a shared item whose site is not stored here yet: its id matches no site row, so
     * the item is among those whose site is looked up again (SecureItemBll.getItemsWithSite).
     */
    public static final Site SITE_TO_UPDATE = new Site();

    static {
        SITE_TO_UPDATE.setId("site_to_update");
    }

    @DatabaseField(columnName = "id", id = true, dataType = DataType.STRING)
    private String id;
    @DatabaseField(columnName = "uuid", dataType = DataType.STRING)
    private String uuid;
    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    private String name;
    @DatabaseField(columnName = "friendly_name", dataType = DataType.STRING)
    private String friendlyName;
    @DatabaseField(columnName = "recommended", dataType = DataType.BOOLEAN)
    private boolean recommended;
    @DatabaseField(columnName = "order", dataType = DataType.INTEGER_OBJ)
    private Integer order;

    public Site() {
    }

    public Site(Parcel in) {
        super(in);
        this.id = in.readString();
        this.uuid = in.readString();
        this.name = in.readString();
        this.friendlyName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeString(friendlyName);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }
}
