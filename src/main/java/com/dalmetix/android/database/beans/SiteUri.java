/*
 * Maps one row of site_uri linking a URI, a name and a source string to a Site. It does not extend
 * Base, so it keeps its own active flag and its created and last-modified dates. The dates are
 * stored as text from DateTime.toString and read back through StringUtils.parseDateTime. Unlike
 * the other beans, it is not parcelable.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

import unnamed.StringUtils;

/** One address of a site (table site_uri): how a login URL is matched to a known site. */
@DatabaseTable(tableName = "site_uri")
public class SiteUri {

    @DatabaseField(columnName = "id", dataType = DataType.STRING, id = true)
    private String id;

    @DatabaseField(columnName = "uri", dataType = DataType.STRING)
    private String uri;

    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    private String name;

    /**
     * The Java field source maps to the column type, so queries must use the column name.
     */
    @DatabaseField(columnName = "type", dataType = DataType.STRING)
    private String source;

    /**
     * Without foreignAutoRefresh, the Site of a loaded row has only its id set.
     */
    @DatabaseField(columnName = "site_id", foreign = true)
    private Site site;

    /**
     * The table declares true as the column default, while a new Java object starts with active
     * false until setActive is called.
     */
    @DatabaseField(columnName = "active", dataType = DataType.BOOLEAN, defaultValue = "true")
    private boolean active;

    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String created_date;

    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String last_modified_date;

    public SiteUri() {}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUrl(String uri) {
        this.uri = uri;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public DateTime getCreatedDateUtc() {
        return StringUtils.parseDateTime(created_date);
    }

    public void setCreatedDateUtc(DateTime createdDate) {
        // A null date is stored as null instead of calling toString on it; setLastModifiedDateUtc
        // does the same.
        this.created_date = createdDate == null ? null : createdDate.toString();
    }

    public void setLastModifiedDateUtc(DateTime lastModifiedDate) {
        this.last_modified_date = lastModifiedDate == null ? null : lastModifiedDate.toString();
    }
}
