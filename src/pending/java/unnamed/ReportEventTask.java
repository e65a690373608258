package unnamed;

import com.google.android.gms.internal.measurement.zznm;

public final class ReportEventTask implements Runnable {
    public final UsageEvent gaugeEvent;
    public final long startTime;
    public final long endTime;
    public final boolean isFirstSession;
    public final UsageEvent nextEvent;
    public final UsageManager owner;

    public ReportEventTask(UsageManager owner, UsageEvent gaugeEvent, long startTime, long endTime, boolean isFirstSession, UsageEvent nextEvent) {
        this.gaugeEvent = gaugeEvent;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isFirstSession = isFirstSession;
        this.nextEvent = nextEvent;
        this.owner = owner;
    }

    @Override
    public final void run() {
        UsageManager usageManager = this.owner;
        UsageEvent e = this.gaugeEvent;
        usageManager.applyEvent(e);
        if (!zznm.zza() || !((MeasurementConfig) usageManager.context).flags.isEnabled(null, FeatureFlags.TIME_UPDATE_FLAG)) {
            usageManager.recordTime(startTime, false);
        }
        UsageEvent next = this.nextEvent;
        UsageManager.reportEvent(this.owner, this.gaugeEvent, this.endTime, true, this.isFirstSession);
        UsageManager.reportTransition(usageManager, e, next);
    }
}
