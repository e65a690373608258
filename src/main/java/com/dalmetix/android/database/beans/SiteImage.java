/*
 * Maps one row of site_image, keyed by its uuid, that ties an image URL and a hash to a Site, and
 * parcels it with Base's fields written first.
 */
package com.dalmetix.android.database.beans;

import android.os.Parcel;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.MultiParcelCreator;

/** A logo of a site (secure database): the image URL the item icons download and show. */
@DatabaseTable(tableName = "site_image")
public class SiteImage extends Base {
    public static final Creator<SiteImage> CREATOR = new MultiParcelCreator(9);

    @DatabaseField(columnName = "uuid", dataType = DataType.STRING, id = true)
    private String uuid;
    /**
     * foreignAutoRefresh makes ORMLite load the whole Site row when a SiteImage is queried, not
     * only its id.
     */
    @DatabaseField(columnName = "site_id", foreign = true, foreignAutoRefresh = true)
    private Site site;
    @DatabaseField(columnName = "url", dataType = DataType.STRING)
    private String url;
    @DatabaseField(columnName = "hash", dataType = DataType.STRING)
    private String hash;

    public SiteImage() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: Base part, uuid, site, url,
     * hash. Changing the order on one side alone shifts every later value.
     */
    public SiteImage(Parcel in) {
        super(in);
        uuid = in.readString();
        site = in.readParcelable(Site.class.getClassLoader());
        url = in.readString();
        hash = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(uuid);
        // A null site is allowed here, and readParcelable then gives null back.
        dest.writeParcelable(site, flags);
        dest.writeString(url);
        dest.writeString(hash);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
