package unnamed;

/** The user preferences store ({@link PreferencesStore}) under the name part of its callers use. */
public interface PrefStore {
}
