package unnamed;

import android.content.SharedPreferences;

/**
 * Objects kept in a preference file as JSON. Built for one type and key, load and save read and
 * write that one object.
 */
public final class JsonPrefsWrapper {
    public final SharedPreferences store;
    public final JsonSerializer json;
    public final Class type;
    public final String key;

    public JsonPrefsWrapper(SharedPreferences store, JsonSerializer json) {
        this(store, json, null, null);
    }

    /** An empty key stores the object under its class's simple name. */
    public JsonPrefsWrapper(SharedPreferences store, JsonSerializer json, Class type, String key) {
        this.store = store;
        this.json = json;
        this.type = type;
        this.key = key == null || !key.isEmpty() || type == null ? key : type.getSimpleName();
    }

    public <T> T get(String key, Class<T> type) {
        String value = store.getString(key, null);
        return value == null ? null : json.fromJson(value, type);
    }

    public void put(String key, Object value) {
        store.edit().putString(key, value == null ? null : json.toJson(value)).apply();
    }

    /** The stored object, or the given one while nothing is stored. */
    public Object load(Object defaultValue) {
        Object value = get(key, type);
        return value != null ? value : defaultValue;
    }

    public void save(Object value) {
        put(key, value);
    }
}
