package com.dalmetix.android.database.beans;

import android.os.Parcel;

import com.dalmetix.android.fragment.MyDevicesFragment$DevicesAdapter$ViewType;
import com.dalmetix.android.http.beans.BaseHttpBean;
import com.dalmetix.android.http.beans.DeviceHttpBean;
import com.dalmetix.android.http.beans.InstallationsHttpBean;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

import unnamed.DeviceListItem;

/**
 * A device of the account as the v5 sync lists it (one row per device uuid). The row whose uuid is
 * MemoryStore.DEVICE_UUID is this phone; its last sync date is sent back as `since` on the next
 * sync and shown as the last backup.
 */
@DatabaseTable(tableName = "device")
public class Device extends Base implements DeviceListItem {
    @DatabaseField(columnName = "uuid", dataType = DataType.STRING, id = true)
    private String uuid;
    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    private String name;
    @DatabaseField(columnName = "os", dataType = DataType.STRING)
    private String os;
    @DatabaseField(columnName = "platform", dataType = DataType.STRING)
    private String platform;
    @DatabaseField(columnName = "installation_uuid", dataType = DataType.STRING)
    private String installationUuid;
    @DatabaseField(columnName = "last_sync_date", dataType = DataType.STRING)
    private String lastSyncDate;

    public Device() {
    }

    /** Takes the server's record: names, system and last sync of the device's installation. */
    public void update(DeviceHttpBean bean) {
        this.uuid = bean.getUuid();
        InstallationsHttpBean installation = bean.getInstallation();
        this.installationUuid = installation != null ? installation.getUuid() : null;
        String nickname = bean.getNickname();
        if (nickname == null && installation != null) {
            nickname = installation.getName();
        }
        this.name = nickname != null ? nickname : bean.getName();
        BaseHttpBean system = installation != null ? installation.getOs() : null;
        this.os = system != null ? system.getName() : null;
        BaseHttpBean type = installation != null ? installation.getDeviceCategory() : null;
        this.platform = type != null ? type.getName() : null;
        this.lastSyncDate = bean.getLastSyncDate() != null ? bean.getLastSyncDate().toString() : null;
        setActive(bean.isActive());
        setCreatedDate(bean.getCreatedDate());
        setLastModifiedDate(bean.getLastModifiedDate());
    }

    /** The id the server knows the device by (removing a device sends it). */
    public String getDeviceId() {
        return uuid;
    }

    public String getUuid() {
        return uuid;
    }

    /** A device row of the devices list (MyDevicesFragment), known by its uuid. */
    @Override
    public String id() {
        return uuid;
    }

    @Override
    public MyDevicesFragment$DevicesAdapter$ViewType type() {
        return MyDevicesFragment$DevicesAdapter$ViewType.DEVICE;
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

    public String getOs() {
        return os;
    }

    public String getPlatform() {
        return platform;
    }

    public String getInstallationUuid() {
        return installationUuid;
    }

    public String getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(String lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    /** The last time this device synced its vault with the server. */
    public DateTime getLastBackupDate() {
        return lastSyncDate == null || lastSyncDate.isEmpty() ? null : new DateTime(lastSyncDate);
    }

    /** The date a device row shows: its last sync, else its last change. */
    public DateTime getDate() {
        DateTime date = getLastBackupDate();
        return date != null ? date : getLastModifiedDate();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeString(os);
        dest.writeString(platform);
        dest.writeString(installationUuid);
        dest.writeString(lastSyncDate);
    }

    protected Device(Parcel in) {
        super(in);
        uuid = in.readString();
        name = in.readString();
        os = in.readString();
        platform = in.readString();
        installationUuid = in.readString();
        lastSyncDate = in.readString();
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
}
