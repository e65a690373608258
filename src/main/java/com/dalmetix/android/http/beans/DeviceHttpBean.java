/*
 * Holds a device record read from JSON through Gson's SerializedName keys and exposes it through
 * read-only getters; its installation is a nested InstallationsHttpBean, and the other fields come
 * from BaseHttpBean.
 */
package com.dalmetix.android.http.beans;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class DeviceHttpBean extends BaseHttpBean {

    @SerializedName("installation")
    private InstallationsHttpBean installation;
    @SerializedName("last_sync_date")
    private DateTime lastSyncDate;
    @SerializedName("nickname")
    private String nickname;
    /**
     * As a primitive, this stays false when the key is missing from the JSON.
     */
    @SerializedName("emergency_access_enabled")
    private boolean emergencyAccessEnabled;

    public InstallationsHttpBean getInstallation() {
        return installation;
    }

    public DateTime getLastSyncDate() {
        return lastSyncDate;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isEmergencyAccessEnabled() {
        return emergencyAccessEnabled;
    }
}
