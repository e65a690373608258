package unnamed;

import android.content.SharedPreferences;

/** The signed-in user's preferences, kept in SharedPreferences. */
public class SharedPrefsDataStore {

    public final SharedPreferences prefs;

    public SharedPrefsDataStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
