package unnamed;

import android.content.SharedPreferences;

/**
 * A store over one SharedPreferences file (BaseDelegate's preferences part), under the names the
 * screens use: the file is value (also prefs, sharedPreferences); put* write a key at once.
 */
public abstract class BaseHolder extends BaseDelegate implements PrefStore {

    protected BaseHolder(Object preferences) {
        super(preferences);
    }

    public Object getValue() {
        return wrapped;
    }

    public Object getPrefs() {
        return wrapped;
    }

    public SharedPreferences getSharedPreferences() {
        return (SharedPreferences) wrapped;
    }

    public void putBoolean(String key, boolean value) {
        storeBoolean(key, value);
    }

    public void putString(String key, String value) {
        storeString(key, value);
    }

    public void setString(String key, String value) {
        storeString(key, value);
    }

    /** The value comes first, as in storeLong. */
    public void putLong(long value, String key) {
        storeLong(value, key);
    }
}
