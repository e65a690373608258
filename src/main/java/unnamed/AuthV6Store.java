package unnamed;

import com.dalmetix.android.http.beans.MigrationStatus;
import com.dalmetix.android.v6.model.UserV6;

/** The v6 session of the signed-in user: the user record, the password and the sync state ({@link AuthV6Store2}). */
public interface AuthV6Store {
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
