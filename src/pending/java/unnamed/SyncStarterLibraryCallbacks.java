package unnamed;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zznm;
import com.google.android.gms.internal.measurement.zznr;
import com.google.android.gms.internal.measurement.zznx;
import com.google.android.gms.internal.measurement.zzop;
import com.google.android.gms.internal.measurement.zzov;
import com.google.android.gms.internal.measurement.zzpn;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Library callbacks (measurement flag defaults, resource lookup, media data sources, the
 * Crashlytics analytics hook) that the shrinker had merged into SyncStarter. Nothing in the app
 * reaches them; the class stays out of the build (src/pending).
 */
public final class SyncStarterLibraryCallbacks implements ResourceResolver, MediaDataSourceSetter, MediaRetrieverSetter, MetricsProvider, ResourceLookup {
    public final int kind;

    public SyncStarterLibraryCallbacks(int kind) {
        this.kind = kind;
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
    public final void logSkippedEvent(Bundle bundle) {
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag. The bundle is not used.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }
}
