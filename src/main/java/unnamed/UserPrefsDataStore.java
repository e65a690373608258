package unnamed;

/** The signed-in user's preferences ({@link PrefsRepository}) under the name part of its callers use. */
public interface UserPrefsDataStore extends PreferencesStore {
}
