/*
 * Runs one of two background jobs as a Callable, using two loosely typed arguments whose runtime
 * types depend on taskType. On success each path returns EmptyFlowable.INSTANCE. When a path
 * catches a failure, it returns what Result2.a builds from the exception instead of throwing. The
 * resend path catches only ServerException, while the score path catches every Exception.
 */
package unnamed;

import com.dalmetix.android.database.beans.SecureItemStats;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.http.exception.ServerException;
import com.dalmetix.android.ui.securityscore.SecurityScoreFragment;
import com.dalmetix.android.ui.securityscore.event.SecurityScoreIgnoreEvent;
import com.dalmetix.android.ui.share.RecipientEditFragment;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * taskType selects the work: 2 resends a share, and any other value applies a security-score
 * ignore event.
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

    @Override
    public Object call() throws IOException {
        switch (this.taskType) {
            case 2: {
                // For taskType 2, firstArg must be a RecipientEditFragment and secondArg a Share,
                // or these casts throw ClassCastException before the try is entered.
                Share share = (Share) this.secondArg;
                RecipientEditFragment fragment = (RecipientEditFragment) this.firstArg;
                // Throws NullPointerException here when firstArg is null, before the presenter is
                // reached.
                fragment.getClass();
                try {
                    // lets the checked ServerException be caught although the call does not declare it
                    if (false) {
                        throw (ServerException) null;
                    }
                    fragment.presenter.resendShare(share);
                    return EmptyFlowable.INSTANCE;
                } catch (ServerException e) {
                    return Result2.a(e);
                }
            }
            default: {
                // In the default path, firstArg must be a SecurityScoreFragment and secondArg a
                // SecurityScoreIgnoreEvent.
                SecurityScoreIgnoreEvent event = (SecurityScoreIgnoreEvent) this.secondArg;
                SecurityScoreFragment fragment = (SecurityScoreFragment) this.firstArg;
                SecurityScoreCalculator calculator = fragment.securityGroups;
                try {
                    SecureItemStats stats = event.item;
                    boolean ignore = event.isIgnored;
                    calculator.getClass();
                    // The list is a static field, so this change is seen through every calculator.
                    // The item is found by indexOf and replaced at that position, and the score is
                    // then recomputed for fragment.currentProfile.
                    int index = SecurityScoreCalculator.secureItemStats.indexOf(stats);
                    stats.setIgnore(ignore);
                    SecurityScoreCalculator.secureItemStats.set(index, stats);
                    calculator.calculateScore(fragment.currentProfile);
                    return EmptyFlowable.INSTANCE;
                } catch (Exception e) {
                    return Result2.a(e);
                }
            }
        }
    }
}
