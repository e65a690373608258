package unnamed;

import android.app.BackgroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zznm;
import com.google.android.gms.internal.measurement.zznr;
import com.google.android.gms.internal.measurement.zznx;
import com.google.android.gms.internal.measurement.zzop;
import com.google.android.gms.internal.measurement.zzov;
import com.google.android.gms.internal.measurement.zzpn;
import com.dalmetix.android.sync.SyncService;
import com.dalmetix.android.sync.model.SyncFlow;

import java.io.IOException;
import java.nio.ByteBuffer;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

/**
 * One object serves several interfaces. Only createValue reads kind, so kind matters only there.
 * The other methods behave the same for every kind.
 */
public final class SyncStarter implements SQLiteDatabaseHook, ResourceResolver, MediaDataSourceSetter, MediaRetrieverSetter, MetricsProvider, ResourceLookup {
    public final int kind;

    public SyncStarter(int kind) {
        this.kind = kind;
    }

    // Set bits of defaultsMask make the matching optional arguments fall back to their defaults.
    public static void startSyncService(Context context, SyncFlow syncFlow, String password, String newPassword, boolean blockingRun, boolean authRun, int defaultsMask) {
        // Bits 4, 8, 16 and 32 reset password, newPassword, blockingRun and authRun in that order.
        // For example, a mask of 12 clears both passwords and keeps both flags.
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
        Logger2.log("start SyncService, syncFlow: " + syncFlow + ", blockingRun: " + blockingRun + ", authRun: " + authRun);
        try {
            Intent intent = new Intent(context, SyncService.class);
            intent.putExtra("INTENT_SYNC_FLOW", syncFlow);
            intent.putExtra("INTENT_PASSWORD", password);
            intent.putExtra("INTENT_NEW_PASSWORD", newPassword);
            intent.putExtra("INTENT_BLOCKING_RUN", blockingRun);
            intent.putExtra("INTENT_AUTH_RUN", authRun);
            // Only V6_SYNC starts as a plain service. Every other flow goes through
            // startForegroundService.
            if (syncFlow == SyncFlow.V6_SYNC) {
                context.startService(intent);
            } else {
                ContextCompat.startForegroundService(context, intent);
            }
        } catch (IllegalStateException e) {
            // A start refused on API 31 or later is only logged as a skip. Any other
            // IllegalStateException, or any one below API 31, is logged as an error. None is
            // rethrown.
            if (Build.VERSION.SDK_INT < 31 || (!ExceptionUtils.isStartNotAllowed(e) && !(e instanceof BackgroundServiceStartNotAllowedException))) {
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
            // A failure to stop is logged and swallowed, so callers never see it.
            context.stopService(new Intent(context, SyncService.class));
        } catch (IllegalStateException e) {
            Logger2.logError(e);
        }
    }

    @Override
    public final int findResourceId(Context context, String name, boolean flag) {
        return ResourceLookup2.findResourceId(context, name, flag);
    }

    @Override
    public final int findResourceIdOrZero(Context context, String name) {
        return ResourceLookup2.findResourceIdOrZero(context, name);
    }

    @Override
    public final Object createValue() {
        // Each kind from 7 to 28 maps to one static call. Kind 24 and every unlisted kind share
        // the zzng.zzp branch. The (int) casts make those branches return an Integer.
        switch (this.kind) {
            case 7:
                return zzpn.zzk();
            case 8:
                return zzpn.zzb();
            case 9:
                return zznr.zzd();
            case 10:
                return zznx.zzc();
            case 11:
                return zzov.zzb();
            case 12:
                return (int) zzng.zzai();
            case 13:
                return zzop.zza();
            case 14:
                return zznm.zzb();
            case 15:
                return (int) zzng.zzag();
            case 16:
                return (int) zzng.zzam();
            case 17:
                return zzng.zzab();
            case 18:
                return zzng.zzad();
            case 19:
                return zzng.zzr();
            case 20:
                return zzng.zzap();
            case 21:
                return zzng.zzal();
            case 22:
                return zzng.zzw();
            case 23:
                return zznm.zze();
            case 24:
            default:
                return (int) zzng.zzp();
            case 25:
                return zzng.zzz();
            case 26:
                return (int) zzng.zzi();
            case 27:
                return zzng.zzay();
            case 28:
                return zzng.zzat();
        }
    }

    @Override
    public final void setDataSourceFromBuffer(MediaExtractor mediaExtractor, Object source) throws IOException {
        // source must be a ByteBuffer, or the cast throws ClassCastException.
        ByteBuffer byteBuffer = (ByteBuffer) source;
        mediaExtractor.setDataSource(new ByteBufferDataSource(byteBuffer));
    }

    @Override
    public final void setRetrieverDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
        ByteBuffer byteBuffer = (ByteBuffer) source;
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource(byteBuffer));
    }

    @Override
    public final void postKey(SQLiteDatabase database) {
        ConfigFlag.checkNotNull(database, "database");
        database.rawExecSQL("PRAGMA cipher_default_compatibility = 3;");
        database.rawExecSQL("PRAGMA cipher_compatibility = 3;");
    }

    @Override
    public final void preKey(SQLiteDatabase database) {
        // Nothing runs before keying except the null check.
        ConfigFlag.checkNotNull(database, "database");
    }

    @Override
    public final void logSkippedEvent(Bundle bundle) {
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag. The bundle is not used.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }
}
