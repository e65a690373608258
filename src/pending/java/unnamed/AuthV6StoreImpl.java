package unnamed;

/** The v6 auth store ({@link AuthV6Store2}) under the name part of its callers cast to, with their short forms. */
public interface AuthV6StoreImpl extends AuthV6Store {
    default void clear() {
        clear2();
    }

    default void setMasterPassword(String password) {
        setPassword(password);
    }

    /** A v6 user is stored. */
    default boolean isSignedIn() {
        return getUser() != null;
    }
}
