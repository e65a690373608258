package unnamed;

import android.content.SharedPreferences;

import com.dalmetix.android.store.model.DeviceIds;

import java.util.Map;
import java.util.UUID;

/**
 * The app's own preferences, shared by all accounts of the device: the remembered email, the
 * device id of each account, counters and flags. Values are kept encrypted.
 */
public class PreferenceStore {
    private static final String DEVICE_IDS = "DEVICE_IDS";

    public final SharedPreferences prefs;
    /** {@link #prefs} under the names part of the callers read. */
    public final SharedPreferences value;
    public final SharedPreferences sharedPreferences;
    public final JsonPrefsWrapper json;

    public PreferenceStore(SharedPreferences prefs, JsonPrefsWrapper json) {
        this.prefs = prefs;
        this.value = prefs;
        this.sharedPreferences = prefs;
        this.json = json;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putLong(long value, String key) {
        prefs.edit().putLong(key, value).apply();
    }

    /** A value kept under the account's email (null removes it). */
    public void putUserValue(String email, String value) {
        putString(email, value);
    }

    /** The device id the account registered with, or null while it has none. */
    public String deviceUuidFor(String email) {
        DeviceIds deviceIds = json.get(DEVICE_IDS, DeviceIds.class);
        return deviceIds == null ? null : (String) deviceIds.getData().get(email);
    }

    public void saveDeviceUuid(String email, String deviceUuid) {
        DeviceIds deviceIds = json.get(DEVICE_IDS, DeviceIds.class);
        if (deviceIds == null) {
            deviceIds = new DeviceIds();
        }
        Map data = deviceIds.getData();
        data.put(email, deviceUuid);
        deviceIds.setData(data);
        json.put(DEVICE_IDS, deviceIds);
    }

    /** The account's device id; a new one is made and kept when the account has none yet. */
    public String getDeviceUuid(String email) {
        String deviceUuid = deviceUuidFor(email);
        if (deviceUuid == null) {
            deviceUuid = UUID.randomUUID().toString();
            saveDeviceUuid(email, deviceUuid);
        }
        return deviceUuid;
    }
}
