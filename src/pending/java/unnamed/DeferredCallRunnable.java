package unnamed;

import android.os.Bundle;

public final class DeferredCallRunnable implements Runnable {
    public final boolean isEnabled;
    public final boolean isInternal;
    public final boolean isRealtime;
    public final String name;
    public final String origin;
    public final Bundle params;
    public final EventRecorder owner;
    public final long timestamp;

    public DeferredCallRunnable(EventRecorder recorder, String origin, String name, long timestamp, Bundle params, boolean isEnabled, boolean isInternal, boolean isRealtime) {
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
        this.isEnabled = isEnabled;
        this.isInternal = isInternal;
        this.isRealtime = isRealtime;
        this.owner = recorder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventRecorder recorder = this.owner;
        String origin = this.origin;
        String name = this.name;
        long timestamp = this.timestamp;
        Bundle params = this.params;
        boolean isEnabled = this.isEnabled;
        boolean isInternal = this.isInternal;
        boolean isRealtime = this.isRealtime;
        recorder.logEvent(origin, name, timestamp, params, isEnabled, isInternal, isRealtime);
    }
}
