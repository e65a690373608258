/*
 * start packs the sync flow, passwords and run flags into intent extras and launches SyncService,
 * as a plain service for V6 sync and as a foreground service for every other flow. stopSyncService
 * stops that same service. On Android 12 and later, a start the system refuses is logged as a skip
 * rather than as an error. As a database hook, the class does its work only after the key has been
 * applied.
 */
package unnamed;

import android.app.BackgroundServiceStartNotAllowedException;
import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.dalmetix.android.sync.SyncService;
import com.dalmetix.android.sync.model.SyncFlow;


import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

/**
 * Starts and stops the sync service, and keys SQLCipher databases in the compatibility mode the
 * vault files were written with (as the hook of openDatabase).
 */
public final class SyncStarter implements SQLiteDatabaseHook {
    public final int kind;

    public SyncStarter(int kind) {
        this.kind = kind;
    }

    // Set bits of defaultsMask make the matching optional arguments fall back to their defaults.
    public static void start(Context context, SyncFlow syncFlow, String password, String newPassword, boolean blockingRun, boolean authRun, int defaultsMask) {
        // For example, defaultsMask 12 (4 and 8) clears both passwords and keeps the flags passed
        // in. Bits 1 and 2 are not tested, so context and syncFlow are never replaced.
        if ((defaultsMask & 4) != 0) {
            password = null;
        }
        if ((defaultsMask & 8) != 0) {
            newPassword = null;
        }
        if ((defaultsMask & 16) != 0) {
            blockingRun = false;
        }
        if ((defaultsMask & 32) != 0) {
            authRun = false;
        }
        ConfigFlag.checkNotNull(context, "context");
        ConfigFlag.checkNotNull(syncFlow, "syncFlow");
        // The passwords are left out of the log line.
        Logger2.log("start SyncService, syncFlow: " + syncFlow + ", blockingRun: " + blockingRun + ", authRun: " + authRun);
        try {
            Intent intent = new Intent(context, SyncService.class);
            intent.putExtra("INTENT_SYNC_FLOW", syncFlow);
            intent.putExtra("INTENT_PASSWORD", password);
            intent.putExtra("INTENT_NEW_PASSWORD", newPassword);
            intent.putExtra("INTENT_BLOCKING_RUN", blockingRun);
            intent.putExtra("INTENT_AUTH_RUN", authRun);
            // V6 sync uses startService, which does not require the service to enter the
            // foreground. The other flows go through ContextCompat, which calls
            // startForegroundService on API 26 and later, and the service must then call
            // startForeground soon after.
            if (syncFlow == SyncFlow.V6_SYNC) {
                context.startService(intent);
            } else {
                ContextCompat.startForegroundService(context, intent);
            }
        } catch (IllegalStateException e) {
            // The SDK check comes first so that both exception classes, which exist only from API
            // 31, are tested only on devices that have them. There they subclass
            // IllegalStateException and mean the start was not allowed from the app's current
            // state.
            if (Build.VERSION.SDK_INT < 31 || (!(e instanceof ForegroundServiceStartNotAllowedException) && !(e instanceof BackgroundServiceStartNotAllowedException))) {
                Logger2.logError(e);
            } else {
                Logger2.log("Skip sync from foreground");
            }
        }
    }

    public static void stopSyncService(Context context) {
        ConfigFlag.checkNotNull(context, "context");
        Logger2.log("stop SyncService");
        try {
            context.stopService(new Intent(context, SyncService.class));
        } catch (IllegalStateException e) {
            // A failure to stop is logged and not rethrown.
            Logger2.logError(e);
        }
    }

    @Override
    public final void postKey(SQLiteDatabase database) {
        ConfigFlag.checkNotNull(database, "database");
        // Both the default for databases attached later and the setting of this connection are
        // set, and this runs after keying as the hook's post-key step.
        database.rawExecSQL("PRAGMA cipher_default_compatibility = 3;");
        database.rawExecSQL("PRAGMA cipher_compatibility = 3;");
    }

    @Override
    public final void preKey(SQLiteDatabase database) {
        ConfigFlag.checkNotNull(database, "database");
    }
}
