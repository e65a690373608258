package unnamed;

import com.google.android.gms.measurement.internal.zzo;

public final class MeasurementTask implements Runnable {
    public final int taskType;
    public zzo appMetadata;
    public MeasurementService service;

    public MeasurementTask(int taskType) {
        this.taskType = taskType;
    }

    public MeasurementTask(MeasurementService service, zzo appMetadata, int taskType) {
        this.taskType = taskType;
        this.appMetadata = appMetadata;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                this.service.engine.Z();
                this.service.engine.T(this.appMetadata);
                return;
            case 1:
                this.service.engine.Z();
                this.service.engine.S(this.appMetadata);
                return;
            case 2:
                this.service.engine.Z();
                this.service.engine.N(this.appMetadata);
                return;
            case 3:
                this.service.engine.Z();
                com.google.android.gms.measurement.internal.c uploadEngine = this.service.engine;
                uploadEngine.zzl().verifyThread();
                uploadEngine.a0();
                zzo metadata = this.appMetadata;
                Preconditions.checkNotEmpty(metadata.a);
                uploadEngine.h(metadata);
                return;
            case 4:
                this.service.engine.Z();
                com.google.android.gms.measurement.internal.c cleanupEngine = this.service.engine;
                cleanupEngine.zzl().verifyThread();
                cleanupEngine.a0();
                zzo cleanupMetadata = this.appMetadata;
                Preconditions.checkNotNull(cleanupMetadata);
                String str = cleanupMetadata.a;
                Preconditions.checkNotEmpty(str);
                if (cleanupEngine.O().getBoolean(null, MeasurementFlags.DATA_DELETION_ENABLED)) {
                    if (cleanupEngine.O().getBoolean(null, MeasurementFlags.TIME_BASED_DELETION)) {
                        ((MixedUtilities) cleanupEngine.zzb()).getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        int maxPasses = cleanupEngine.O().getInt(null, MeasurementFlags.MAX_DELETION_PASSES);
                        cleanupEngine.O();
                        long longValue = currentTimeMillis - ((Long) MeasurementFlags.DATA_RETENTION_MS.get(null)).longValue();
                        for (int i = 0; i < maxPasses && cleanupEngine.x(longValue, null); i++) {
                        }
                    } else {
                        cleanupEngine.O();
                        long intValue = ((Integer) MeasurementFlags.MAX_APP_DELETION_PASSES.get(null)).intValue();
                        for (int i2 = 0; i2 < intValue && cleanupEngine.x(0L, str); i2++) {
                        }
                    }
                    if (cleanupEngine.O().getBoolean(null, MeasurementFlags.RESCHEDULE_AFTER_DELETION)) {
                        cleanupEngine.B();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                this.service.engine.Z();
                com.google.android.gms.measurement.internal.c resetEngine = this.service.engine;
                resetEngine.zzl().verifyThread();
                resetEngine.a0();
                zzo resetMetadata = this.appMetadata;
                Preconditions.checkNotEmpty(resetMetadata.a);
                resetEngine.T(resetMetadata);
                resetEngine.S(resetMetadata);
                return;
            default:
                this.service.engine.Z();
                this.service.engine.P(this.appMetadata);
                return;
        }
    }
}
