package unnamed;

/** The v6 auth store ({@link AuthV6Store2}) under the name part of its callers cast to, with their short forms. */
public interface AuthV6StoreImpl extends AuthV6Store {
    default void clear() {
        clear2();
    }

    default void setMasterPassword(String password) {
        setPassword(password);
    }

    /** The v5 password kept beside the v6 session; null once the v5 data is deleted. */
    default void setV5Password(String password) {
        getPrefs().edit().putString("v5_pass", password).apply();
    }

    /** Reports the auth and migration state again after it was written. */
    default void refresh() {
        logAuthEnabled();
        logMigrationStatus();
    }

    /** A v6 user is stored. */
    default boolean isSignedIn() {
        return getUser() != null;
    }
}
