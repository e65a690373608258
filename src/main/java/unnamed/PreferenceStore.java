package unnamed;

import android.content.SharedPreferences;

import com.dalmetix.android.store.model.DeviceIds;

import java.util.Map;

/**
 * The app's own preferences (not tied to a user): the last email, flags such as USE_FINGERPRINT,
 * counters, and the device id the server gave for each account signed in on this phone.
 */
public class PreferenceStore extends BaseHolder {
    private static final String KEY_DEVICE_IDS = "DEVICE_IDS";

    private final JsonPrefsWrapper json;

    public PreferenceStore(SharedPreferences prefs, JsonPrefsWrapper json) {
        super(prefs);
        this.json = json;
    }

    /** The device id kept for this account, or null. */
    public String getDeviceUuid(String email) {
        if (email == null) {
            return null;
        }
        DeviceIds ids = json.load(DeviceIds.class, KEY_DEVICE_IDS, new DeviceIds());
        return (String) ids.getData().get(email.toLowerCase());
    }

    public String deviceUuidFor(String email) {
        return getDeviceUuid(email);
    }

    @SuppressWarnings("unchecked")
    public void saveDeviceUuid(String email, String deviceUuid) {
        DeviceIds ids = json.load(DeviceIds.class, KEY_DEVICE_IDS, new DeviceIds());
        Map<String, String> data = ids.getData();
        data.put(email.toLowerCase(), deviceUuid);
        ids.setData(data);
        json.save(KEY_DEVICE_IDS, ids);
    }

    /** A value kept under the account's email (null removes it). */
    public void putUserValue(String email, String value) {
        putString(email, value);
    }
}
