/*
 * A Runnable with two behaviours, chosen by which constructor built it. The DataSource2
 * constructor sets variant 0, whose run builds one log line from a level letter, the process mode
 * and the sample rate, trims it to 1024 characters and stores it in shared preferences. Reservoir
 * sampling keeps just one stored entry while a count tracks how many were offered. The other
 * constructor sets variant 1, whose run hands the message, code, exception, bytes and map straight
 * to a DownloadErrorListener. The Object fields hold different things per variant; extra, for
 * instance, is the data source in variant 0 and the map in variant 1.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

public final class ErrorLogTask implements Runnable {
    // 0: persist an error/warn log entry, 1: forward a download error to the listener
    public final int variant;
    public final int code;
    public final Object exception;
    public final Object bytes;
    public final Object extra;
    public final Object listener;
    public final String message;

    /**
     * listener, exception and bytes hold the three message arguments here; they go to
     * buildMessage, not to any listener.
     */
    public ErrorLogTask(DataSource2 dataSource, int code, String message, Object firstArg, Object secondArg, Object thirdArg) {
        this.variant = 0;
        this.code = code;
        this.message = message;
        this.listener = firstArg;
        this.exception = secondArg;
        this.bytes = thirdArg;
        this.extra = dataSource;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                LayoutHelper layoutHelper = ((MeasurementConfig) ((DataSource2) this.extra).config).persisted;
                MeasurementConfig.initialize(layoutHelper);
                // When the persisted config is still uninitialized after initialize, the entry is
                // only printed to logcat at error priority and nothing is stored.
                if (!layoutHelper.initialized) {
                    Log.println(6, ((DataSource2) this.extra).getTag(), "Persisted config not initialized. Not logging error/warn");
                    return;
                }
                DataSource2 dataSource = (DataSource2) this.extra;
                // Mode 0 means not yet resolved; it is settled on the first log to 'C' when this
                // is the main process and 'c' otherwise, and later tasks reuse it.
                if (dataSource.mode == 0) {
                    Settings2 settings = ((MeasurementConfig) dataSource.config).settings;
                    if (settings.isMainProcess == null) {
                        // Double-checked under the settings lock, so the process comparison runs
                        // at most once even with concurrent tasks.
                        synchronized (settings) {
                            if (settings.isMainProcess == null) {
                                ApplicationInfo applicationInfo = ((MeasurementConfig) settings.config).context.getApplicationInfo();
                                String processName = AbstractParamSpec.getProcessName();
                                if (applicationInfo != null) {
                                    String infoProcessName = applicationInfo.processName;
                                    settings.isMainProcess = Boolean.valueOf(infoProcessName != null && infoProcessName.equals(processName));
                                }
                                // Reached only when the application info was null; the process is
                                // then assumed to be the main one and a warning is logged.
                                if (settings.isMainProcess == null) {
                                    settings.isMainProcess = Boolean.TRUE;
                                    settings.getLogger().warnings.log("My process not in the list of running processes");
                                }
                            }
                        }
                    }
                    if (settings.isMainProcess.booleanValue()) {
                        dataSource.mode = 'C';
                    } else {
                        dataSource.mode = 'c';
                    }
                }
                DataSource2 dataSource2 = (DataSource2) this.extra;
                // The replaced rate is written back to the data source, so later entries carry the
                // same value without this check.
                if (dataSource2.sampleRate < 0) {
                    dataSource2.sampleRate = 106000;
                }
                // code indexes this string, so it must be between 0 and 8 or charAt throws; for
                // example, code 6 gives 'E' and 5 gives 'W', matching Android's Log priority
                // numbers.
                char charAt = "01VDIWEA?".charAt(this.code);
                DataSource2 dataSource3 = (DataSource2) this.extra;
                char modeChar = dataSource3.mode;
                long rate = dataSource3.sampleRate;
                String buildMessage = DataSource2.buildMessage(true, this.message, this.listener, this.exception, this.bytes);
                // The entry is assembled from "2", the level letter, the mode character and the
                // rate, then ':' and the built message.
                String format = StringTemplates.concatToString(new StringBuilder("2").append(charAt).append(modeChar).append(rate), ":", buildMessage);
                // Entries over 1024 characters are cut to their first 1024 characters.
                if (format.length() > 1024) {
                    format = format.substring(0, 1024);
                }
                // Without a counter store the formatted entry is dropped.
                CounterStore counterStore = layoutHelper.counterStore;
                if (counterStore != null) {
                    LayoutHelper layoutHelper2 = (LayoutHelper) counterStore.owner;
                    layoutHelper2.checkInit();
                    // A zero start value under keyName means the counter store has not been set up
                    // yet, so it is initialized before the count is read.
                    if (!(((LayoutHelper) counterStore.owner).getPrefs().getLong((String) counterStore.keyName, 0) != 0)) {
                        counterStore.initialize();
                    }
                    if (format == null) {
                        format = "";
                    }
                    SharedPreferences prefs = layoutHelper2.getPrefs();
                    Object countKey = counterStore.countKey;
                    long count = prefs.getLong((String) countKey, 0);
                    Object valueKey = counterStore.valueKey;
                    // The first entry is always kept and the count starts at 1.
                    if (count <= 0) {
                        SharedPreferences.Editor edit = layoutHelper2.getPrefs().edit();
                        edit.putString((String) valueKey, format);
                        edit.putLong((String) countKey, 1L);
                        edit.apply();
                        return;
                    }
                    // Reservoir sampling: keep the new entry with probability 1 / (count + 1)
                    long nextLong = layoutHelper2.getRandomSource().getSecureRandom().nextLong() & Long.MAX_VALUE;
                    long nextCount = count + 1;
                    // For example, with 3 entries already counted, nextCount is 4 and the
                    // threshold is a quarter of the range, so the new entry replaces the stored
                    // one about one time in four.
                    boolean replace = nextLong < Long.MAX_VALUE / nextCount;
                    SharedPreferences.Editor edit2 = layoutHelper2.getPrefs().edit();
                    if (replace) {
                        edit2.putString((String) valueKey, format);
                    }
                    // The count grows whether or not the entry replaced the stored one, which
                    // keeps later replacement odds correct.
                    edit2.putLong((String) countKey, nextCount);
                    edit2.apply();
                    return;
                }
                return;
            default:
                ((DownloadErrorListener) this.listener).onError(this.message, this.code, (IOException) this.exception, (byte[]) this.bytes, (Map) this.extra);
                return;
        }
    }

    public ErrorLogTask(String message, DownloadErrorListener downloadErrorListener, int code, IOException exception, byte[] bytes, Map extra) {
        this.variant = 1;
        // A null listener is refused here, before the task can reach run.
        Preconditions.checkNotNull(downloadErrorListener);
        this.listener = downloadErrorListener;
        this.code = code;
        this.exception = exception;
        this.bytes = bytes;
        this.message = message;
        this.extra = extra;
    }
}
