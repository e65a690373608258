package unnamed;

import android.content.SharedPreferences;

import com.dalmetix.android.http.beans.MigrationStatus;
import com.dalmetix.android.v6.model.UserV6;

/** The v6 session of the signed-in user: the user record, the password and the sync state ({@link AuthV6Store2}). */
public interface AuthV6Store {
    /** The preferences the session is kept in. */
    SharedPreferences getPrefs();

    /** The user signed in through v6 ("pb6_auth_enabled"). */
    default boolean isV6Enabled() {
        return isAuthEnabled();
    }

    void clear2();

    String getPassword();

    void setPassword(String newPassword);

    void setEmail(String newEmail);

    UserV6 getUser();

    void setUser(UserV6 user);

    boolean isAuthEnabled();

    MigrationStatus getMigrationStatus();

    void logAuthEnabled();

    void logMigrationStatus();

    void setMpChangeRequired(boolean required);

    void setSyncSince(String lastSyncDateTime);
}
