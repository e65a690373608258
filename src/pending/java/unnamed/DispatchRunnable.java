package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.room.QueryInterceptorDatabase;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.dalmetix.android.ui.accessibility.PBAccessibilityService;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One Runnable shared by several posted tasks. type picks the action, and target, argument and
 * extra are cast per case, so mismatched types throw ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public DispatchRunnable(Object target, int type, Object argument, Object extra) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                CancelWorkRunnable.a((WorkDatabase) target, (String) argument, (WorkManagerImpl) extra);
                return;
            case 1: {
                PersonalizationListener listener = (PersonalizationListener) target;
                ConfigContainer container = (ConfigContainer) extra;
                AnalyticsLogger logger = (AnalyticsLogger) ((InstanceProvider) listener.source.analyticsProvider).get();
                if (logger != null) {
                    String key = (String) argument;
                    // Both the personalization metadata and the config values must be non-empty,
                    // or nothing is logged.
                    if (container.personalizationMetadata.length() >= 1 && container.configValues.length() >= 1) {
                        JSONObject metadata = container.personalizationMetadata;
                        JSONObject armMetadata = metadata.optJSONObject(key);
                        if (armMetadata != null) {
                            String choiceId = armMetadata.optString("choiceId");
                            // A key whose metadata has no choiceId is never logged.
                            if (choiceId.isEmpty()) {
                                return;
                            }
                            // Log each arm choice only once per key
                            synchronized (((Map) listener.source.armChoices)) {
                                // Check and put share one lock, so concurrent runs log a choice
                                // once; a new choiceId for the key replaces the old one and logs
                                // again.
                                if (choiceId.equals(((Map) listener.source.armChoices).get(key))) {
                                    return;
                                }
                                ((Map) listener.source.armChoices).put(key, choiceId);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("arm_key", key);
                            bundle.putString("arm_value", container.configValues.optString(key));
                            bundle.putString("personalization_id", armMetadata.optString("personalizationId"));
                            // arm_index is -1 when the metadata has no armIndex.
                            bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1));
                            bundle.putString("group", armMetadata.optString("group"));
                            ((AnalyticsLoggerImpl) logger).logEvent("fp", "personalization_assignment", bundle);
                            // A second event carries only the choice id.
                            Bundle choiceBundle = new Bundle();
                            choiceBundle.putString("_fpid", choiceId);
                            ((AnalyticsLoggerImpl) logger).logEvent("fp", "_fpc", choiceBundle);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                CrashlyticsHolder crashlyticsHolder = (CrashlyticsHolder) target;
                String key = (String) argument;
                String value = (String) extra;
                com.google.firebase.crashlytics.internal.common.a core = crashlyticsHolder.crashlyticsCore;
                // Throws NullPointerException here if core is null.
                core.getClass();
                try {
                    ((CustomKeysStore) core.d.d).setKey(key, value);
                    return;
                } catch (IllegalArgumentException e) {
                    Context context = core.a_2;
                    // Flag 2 is ApplicationInfo.FLAG_DEBUGGABLE. Debuggable apps rethrow the
                    // rejected key, and other apps log it and drop it.
                    if (context == null || (context.getApplicationInfo().flags & 2) == 0) {
                        Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                        return;
                    } else {
                        throw e;
                    }
                }
            }
            case 3: {
                PBAccessibilityService service = (PBAccessibilityService) target;
                String username = service.pendingUsername;
                // Pending credentials take precedence; argument and extra are used only when those
                // are null.
                PBAccessibilityService.fillNode(service.emailNode, username == null ? (String) argument : username);
                String password = service.pendingPassword;
                if (password == null) {
                    password = (String) extra;
                }
                PBAccessibilityService.fillNode(service.passwordNode, password);
                return;
            }
            case 4:
                Processor.c((Processor) target, (WorkIdentifier) argument, (WorkerWrapper) extra);
                return;
            case 5:
                QueryInterceptorDatabase.t((QueryInterceptorDatabase) target, (String) argument, (Object[]) extra);
                return;
            case 6:
                QueryInterceptorDatabase.j((QueryInterceptorDatabase) target, (String) argument, (List) extra);
                return;
            case 7:
                SessionManager.c((SessionManager) target, (Context) argument, (PerfSession) extra);
                return;
            case 8: {
                PerfMetricDispatcher dispatcher = (PerfMetricDispatcher) target;
                dispatcher.getClass();
                PerfMetricBuilder builder = PerfMetricMessage.newBuilder();
                // The builder must be writable before its instance is set directly.
                builder.copyOnWrite();
                PerfMetricMessage.setGaugeMetric((PerfMetricMessage) builder.instance, (GaugeMetricMessage) argument);
                dispatcher.enqueue(builder, (ApplicationProcessState) extra);
                return;
            }
            case 9: {
                PerfMetricDispatcher dispatcher = (PerfMetricDispatcher) target;
                dispatcher.getClass();
                PerfMetricBuilder builder = PerfMetricMessage.newBuilder();
                builder.copyOnWrite();
                PerfMetricMessage.setTraceMetric((PerfMetricMessage) builder.instance, (TraceMetricMessage) argument);
                dispatcher.enqueue(builder, (ApplicationProcessState) extra);
                return;
            }
            case 10: {
                PerfMetricDispatcher dispatcher = (PerfMetricDispatcher) target;
                dispatcher.getClass();
                PerfMetricBuilder builder = PerfMetricMessage.newBuilder();
                builder.copyOnWrite();
                PerfMetricMessage.setNetworkRequestMetric((PerfMetricMessage) builder.instance, (NetworkMetricMessage) argument);
                dispatcher.enqueue(builder, (ApplicationProcessState) extra);
                return;
            }
            default:
                // Any type outside 0 to 10 runs this case.
                WorkLauncherImpl.a((WorkLauncherImpl) target, (StartStopToken) argument, (WorkerParameters.RuntimeExtras) extra);
                return;
        }
    }
}
