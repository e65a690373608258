/*
 * Keeps one account's auth state (password, user JSON, migration status, auth flag and sync time)
 * in a preferences file chosen by that account's email. setEmail builds prefs, so it must run
 * before any other accessor; the constructor calls it with MemoryStore's email. Switching email
 * opens another account's file rather than clearing data, then pushes that account's auth flag and
 * migration status to Firebase Analytics and Crashlytics. Every write goes through apply(), so it
 * is queued rather than written to disk before the call returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalmetix.android.http.beans.MigrationStatus;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.v6.model.UserV6;

import java.util.Objects;

/**
 * Store based on SharedPreferences
 */
public final class AuthV6Store2 implements AuthV6StoreImpl {

    public final Context context;
    public final JsonSerializer json;
    /**
     * Email whose file prefs currently points to; null until the constructor's setEmail call
     * assigns it.
     */
    public String email;
    /**
     * SharedPreferences to store user state
     */
    public SharedPreferences prefs;

    public AuthV6Store2(Context context, JsonSerializer json) {
        this.context = context;
        this.json = json;
        setEmail(MemoryStore.INSTANCE.EMAIL);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Removes every key from the current account's file only; files of other emails are left
     * untouched.
     */
    public void clear2() {
        prefs.edit().clear().apply();
    }

    public String getPassword() {
        return prefs.getString("pass", null);
    }

    public void setPassword(String newPassword) {
        prefs.edit().putString("pass", newPassword).apply();
    }

    public void setEmail(final String newEmail) {
        Context context = this.context;
        // newEmail must be non-null because equals is called on it. The first call always passes
        // this check since email starts null; a repeat of the same email keeps the open prefs and
        // skips the logging below.
        if (newEmail.equals(email))
            return;

        Logger2.log("set AuthV6Store email: " + newEmail);

        email = newEmail;
        try {
            // The file name embeds the MD5 hex of the email, so each account has its own file and
            // switching email never reads another account's keys.
            prefs = EncryptedSharedPreferences.create(
                    context,
                    "auth_store_" + AppUtils.md5Hex(email) + "_v6",
                    new MasterKey.Builder(context)
                            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                            .build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            Intrinsics.checkNotNull(prefs);
        } catch (Exception e) {
            Logger2.logError(e);
            // Any failure while creating the encrypted store is logged, and a separate file ending
            // in _legacy is opened, encrypted by Cryptor with the email plus its hash. Values
            // saved in one of the two files cannot be read through the other.
            prefs = new EncryptedSharedPreferences2(context,
                    MessageFormatter2.concat("auth_store_", AppUtils.md5Hex(email), "_v6_legacy"),
                    new Cryptor(email + AppUtils.md5Hex(email), 0));
        }

        getPassword();

        // Runs after prefs is replaced, so the reported flag and status belong to the new account.
        logAuthEnabled();

        logMigrationStatus();
    }

    public UserV6 getUser() {
        UserV6 user = null;
        try {
            // A malformed or unreadable stored value is logged and yields null rather than
            // throwing.
            user = (UserV6) json.fromJson(UserV6.class, prefs.getString("user", null));
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return user;
    }

    public boolean isAuthEnabled() {
        return prefs.getBoolean("pb6_auth_enabled", false);
    }

    public MigrationStatus getMigrationStatus() {
        MigrationStatus migrationStatus = MigrationStatus.DISABLED;
        final String value = prefs.getString("pb6_migration_status", null);
        if (value == null) {
            return migrationStatus;
        }
        // when there is no matching ID we return default value
        try {
            // Compares the stored text with each entry's toString. An absent key or text that
            // matches no entry falls through to DISABLED.
            for (final MigrationStatus item : MigrationStatus.getEntries()) {
                if (Intrinsics.areEqual(item.toString(), value)) {
                    return item;
                }
            }
        } catch (final Exception e) {
            Logger2.logError(e);
        }
        return migrationStatus;
    }

    public void setMigrationStatus(MigrationStatus status) {
        // Saves the toString form that getMigrationStatus matches against. The analytics property
        // changes only on the next logMigrationStatus call.
        prefs.edit().putString("pb6_migration_status", status.toString()).apply();
    }

    public void logAuthEnabled() {
        // The reported value is the text "true" or "false"; a missing key reports "false".
        final String value = String.valueOf(isAuthEnabled());
        FirebaseAnalytics.getInstance(context).setUserProperty("pb6_auth_enabled", value);
        FirebaseCrashlytics.getInstance().setCustomKey("pb6_auth_enabled", value);
    }

    public void logMigrationStatus() {
        final String value = String.valueOf(getMigrationStatus().toString());
        FirebaseAnalytics.getInstance(context).setUserProperty("pb6_migration_status", value);
        FirebaseCrashlytics.getInstance().setCustomKey("pb6_migration_status", value);
    }

    public void setMpChangeRequired(boolean required) {
        prefs.edit().putBoolean("mp_change_required", required).apply();
    }

    public void setUser(UserV6 user) {
        Objects.toString(user);
        // A null user is logged as "null" and is still serialized and stored under "user".
        Logger2.log("set authV6Store mp_version: " + String.valueOf(user != null ? Integer.valueOf(user.getMpVersion()) : null));
        prefs.edit().putString("user", json.toJson(user)).apply();
    }

    public void setSyncSince(String lastSyncDateTime) {
        prefs.edit().putString("sync_since", lastSyncDateTime).apply();
    }
}
