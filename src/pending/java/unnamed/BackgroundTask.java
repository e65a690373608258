package unnamed;

import com.dalmetix.android.database.beans.SecureItemStats;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.http.exception.ServerException;
import com.dalmetix.android.ui.securityscore.SecurityScoreFragment;
import com.dalmetix.android.ui.securityscore.event.SecurityScoreIgnoreEvent;
import com.dalmetix.android.ui.share.RecipientEditFragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * taskType selects the work: 0 writes configs to a file, 1 saves fetch settings, 2 updates a
 * share, and any other value applies a security-score ignore event.
 */
public final class BackgroundTask implements Callable {
    public final int taskType;
    public final Object firstArg;
    public final Object secondArg;

    public BackgroundTask(int taskType, Object firstArg, Object secondArg) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    private Object saveFetchSettings() {
        ta1 owner = (ta1) this.firstArg;
        d41 settings = (d41) this.secondArg;
        fc0 cache = owner.g;
        // The edit is made while holding cache.b, so other writers using that lock cannot
        // interleave with it.
        synchronized (cache.b) {
            // commit() is synchronous, so both values are stored before this returns.
            cache.a.edit().putLong("fetch_timeout_in_seconds", settings.a).putLong("minimum_fetch_interval_in_seconds", settings.b).commit();
        }
        return null;
    }

    @Override
    public Object call() throws IOException {
        switch (this.taskType) {
            case 0: {
                TaskSource task = (TaskSource) this.firstArg;
                yb0 configs = (yb0) this.secondArg;
                kc0 fileClient = task.b;
                synchronized (fileClient) {
                    // Mode 0 is MODE_PRIVATE, which replaces the file's contents instead of
                    // appending.
                    FileOutputStream fos = fileClient.a.openFileOutput(fileClient.b, 0);
                    try {
                        fos.write(configs.a.toString().getBytes("UTF-8"));
                    } finally {
                        fos.close();
                    }
                }
                return null;
            }
            case 1: {
                return saveFetchSettings();
            }
            case 2: {
                Share share = (Share) this.secondArg;
                RecipientEditFragment fragment = (RecipientEditFragment) this.firstArg;
                // Throws NullPointerException here if the fragment is null.
                fragment.getClass();
                try {
                    // lets the checked ServerException be caught although the call does not declare it
                    if (false) {
                        throw (ServerException) null;
                    }
                    fragment.presenter.updateShare(share);
                    // Success yields an empty flowable, and a ServerException is returned wrapped
                    // instead of thrown.
                    return EmptyFlowable.INSTANCE;
                } catch (ServerException e) {
                    return Result2.a(e);
                }
            }
            default: {
                SecurityScoreIgnoreEvent event = (SecurityScoreIgnoreEvent) this.secondArg;
                SecurityScoreFragment fragment = (SecurityScoreFragment) this.firstArg;
                SecurityScoreCalculator calculator = fragment.securityGroups;
                try {
                    SecureItemStats stats = event.item;
                    boolean ignore = event.isIgnored;
                    calculator.getClass();
                    // indexOf gives -1 when stats is not in the list. The set below then throws,
                    // and that exception ends up in the catch.
                    int index = SecurityScoreCalculator.secureItemStats.indexOf(stats);
                    stats.setIgnore(ignore);
                    SecurityScoreCalculator.secureItemStats.set(index, stats);
                    // The score is recalculated only after the list holds the updated entry.
                    calculator.calculateScore(fragment.currentProfile);
                    return EmptyFlowable.INSTANCE;
                } catch (Exception e) {
                    return Result2.a(e);
                }
            }
        }
    }
}
