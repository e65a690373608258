/*
 * Holds one user's account record and maps it through ORMLite to the user_info table, keyed by
 * email. Both dates are kept as strings: the last-modified date is converted to and from a Joda
 * DateTime by its accessors, and the created date is set only by the email constructor. The
 * storage region is a foreign object that is loaded along with the user.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

import unnamed.Clock;
import unnamed.StringUtils;
import com.google.gson.annotations.SerializedName;

@DatabaseTable(tableName = "user_info")
public class UserInfo {

    @DatabaseField(columnName = "first_name", dataType = DataType.STRING)
    private String first_name;

    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String last_modified_date;

    @DatabaseField(columnName = "last_name", dataType = DataType.STRING)
    private String last_name;

    /**
     * The Gson name matches the column name; the column default of false applies when a row is
     * inserted without a value.
     */
    @SerializedName("multi_factor_authentication")
    @DatabaseField(columnName = "multi_factor_authentication", dataType = DataType.BOOLEAN, defaultValue = "false")
    private boolean multiFactorAuthentication;

    @DatabaseField(columnName = "phone", dataType = DataType.STRING)
    private String phone;

    /**
     * Only the region's uuid value is stored in this row; foreignAutoRefresh makes ORMLite load
     * the full StorageRegion each time a UserInfo is read.
     */
    @DatabaseField(columnName = "storage_region_uuid", foreign = true, foreignColumnName = "uuid", foreignAutoRefresh = true)
    private StorageRegion storage_region_uuid;

    @DatabaseField(columnName = "subscription", dataType = DataType.STRING)
    private String subscription;

    @DatabaseField(columnName = "uuid", dataType = DataType.STRING)
    private String uuid;

    /**
     * Email is the primary key, so calling setEmail before an update makes the object refer to a
     * different row.
     */
    @DatabaseField(columnName = "email", id = true, dataType = DataType.STRING)
    private String email;

    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String created_date;

    /**
     * ORMLite needs a no-argument constructor to build objects from query results.
     */
    public UserInfo() {
    }

    /**
     * Sets only the key and creation time; last_modified_date stays null until setLastModifiedDate
     * is called.
     */
    public UserInfo(final String email) {
        this.email = email;
        this.created_date = Clock.now().toString();
    }

    public final DateTime getLastModifiedDate() {
        return StringUtils.toDateTime(this.last_modified_date);
    }

    public final String getPhone() {
        return phone;
    }

    public final StorageRegion getStorageRegionUuid() {
        return storage_region_uuid;
    }

    public final String getUuid() {
        return uuid;
    }

    public final boolean isMultiFactorAuthentication() {
        return multiFactorAuthentication;
    }

    public final void setEmail(final String email) {
        this.email = email;
    }

    public final void setFirstName(final String firstName) {
        this.first_name = firstName;
    }

    public final void setLastModifiedDate(final DateTime lastModifiedDate) {
        // Stores DateTime.toString(), which is ISO 8601 text that getLastModifiedDate parses back;
        // null clears the column.
        this.last_modified_date = (lastModifiedDate != null) ? lastModifiedDate.toString() : null;
    }

    public final void setLastName(String lastName) {
        this.last_name = lastName;
    }

    public final void setMultiFactorAuthentication(final boolean multiFactorAuthentication) {
        this.multiFactorAuthentication = multiFactorAuthentication;
    }

    public final void setPhone(final String phone) {
        this.phone = phone;
    }

    public final void setStorageRegionUuid(final StorageRegion storageRegionUuid) {
        this.storage_region_uuid = storageRegionUuid;
    }

    public final void setSubscription(final String subscription) {
        this.subscription = subscription;
    }

    public final void setUuid(final String uuid) {
        this.uuid = uuid;
    }
}
