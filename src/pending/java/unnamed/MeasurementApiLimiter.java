package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class MeasurementApiLimiter {
    public static final Duration minInterval = DurationUtils.defaultInterval();
    public final MeasurementClient client;
    public final AtomicLong lastRequestTime = new AtomicLong(-1);
    public final MeasurementConfig config;
    public static MeasurementApiLimiter instance;

    public MeasurementApiLimiter(
            Context context, MeasurementConfig config) {
        ApiName apiName = new ApiName("measurement:api");
        client = new MeasurementClient(context, MeasurementClient.API, apiName, ResultConverter.DEFAULT);
        this.config = config;
    }

    public static MeasurementApiLimiter getInstance(MeasurementConfig config) {
        if (instance == null) {
            instance = new MeasurementApiLimiter(config.context, config);
        }
        return instance;
    }

    public final synchronized void logApiCall(int eventCode, int resultCode, long startTime, long endTime) {
        this.config.clock.getClass();
        long nowRealtime = SystemClock.elapsedRealtime();
        // Only sends telemetry when nothing was recorded yet or the minimum interval has passed.
        if (lastRequestTime.get() == -1 || nowRealtime - lastRequestTime.get() > minInterval.toMillis()) {
            MethodInvocation telemetryEvent = new MethodInvocation(
                    36301, eventCode, 0, startTime, endTime, null, null, 0, resultCode);
            List telemetryEvents = Arrays.asList(new MethodInvocation[]{telemetryEvent});
            TelemetryData telemetryData = new TelemetryData(0, telemetryEvents);
            BaseTask request = client.logTelemetry(telemetryData);
            TaskListenerState status = new TaskListenerState();
            status.limiter = this;
            status.requestTime = nowRealtime;
            TaskImpl task = (TaskImpl) request;
            task.getClass();
            task.addListener(CryptoDefaults.primaryHelper, status);
        }
    }
}
