package unnamed;

import android.content.SharedPreferences;

/**
 * An object kept as JSON under one key of a preferences file. Made for one type and key, load and
 * save take or give the whole object; the two-argument form reads and writes any key.
 */
public final class JsonPrefsWrapper {
    public final SharedPreferences store;
    private final JsonSerializer gson;
    private final Class<?> type;
    private final String key;

    public JsonPrefsWrapper(SharedPreferences store, JsonSerializer gson) {
        this(store, gson, null, null);
    }

    /** An empty key stands for the type's own name, so several objects can share one file. */
    public JsonPrefsWrapper(SharedPreferences store, JsonSerializer gson, Class<?> type, String key) {
        this.store = store;
        this.gson = gson;
        this.type = type;
        this.key = key == null || key.isEmpty() ? (type != null ? type.getSimpleName() : null) : key;
    }

    /** The stored object, or the given default when nothing is stored yet. */
    public Object load(Object defaultValue) {
        @SuppressWarnings("unchecked")
        Class<Object> objectType = (Class<Object>) type;
        return load(objectType, key, defaultValue);
    }

    public void save(Object value) {
        save(key, value);
    }

    public <T> T load(Class<T> type, String key, T defaultValue) {
        String json = store.getString(key, null);
        if (json == null) {
            return defaultValue;
        }
        T value = gson.fromJson(json, type);
        return value != null ? value : defaultValue;
    }

    public void save(String key, Object value) {
        store.edit().putString(key, gson.toJson(value)).apply();
    }
}
