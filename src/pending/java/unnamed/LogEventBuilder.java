package unnamed;

import android.os.SystemClock;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.clearcut.zzaa;
import com.google.android.gms.internal.clearcut.zzge;
import com.google.android.gms.internal.clearcut.zzha;
import com.google.android.gms.internal.clearcut.zzr;

import java.util.TimeZone;

public final class LogEventBuilder {

    public final LogSource source;

    public final int logSourceId;

    public final String logSourceName;

    public final zzge.zzv.zzb eventType;

    public final zzha logEvent;

    public boolean built;


    public LogEventBuilder(LogSource source, byte[] payload) {
        this.source = source;
        this.logSourceId = source.logSourceId;
        this.logSourceName = source.logSourceName;
        this.eventType = source.eventType;
        this.logEvent = new zzha();
        this.built = false;

        logEvent.zzbkc = zzaa.zze(source.context);
        source.clock.getClass();
        logEvent.zzbjf = System.currentTimeMillis();

        logEvent.zzbjg = SystemClock.elapsedRealtime();

        // Time zone offset in seconds at the event time.
        logEvent.zzbju = TimeZone.getDefault().getOffset(logEvent.zzbjf) / 1000;

        if (payload != null) logEvent.zzbjp = payload;
    }

    public final void send() {
        if (built) {
            throw new IllegalStateException("do not reuse LogEventBuilder");
        }
        built = true;

        zzr clientInfo =
                new zzr(
                        source.packageName,
                        source.packageVersionCode,
                        logSourceId,
                        logSourceName,
                        null,
                        null,
                        false,
                        eventType);

        zze event = new zze(clientInfo, logEvent);

        if (source.sampler.zza(event)) {
            source.client.zzb(event);
        } else {
            Status status = Status.f;
            new SimplePendingResult(null).setResult(status);
        }
    }
}
