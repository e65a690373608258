package unnamed;

import io.reactivex.Scheduler;

/** The IO scheduler under the name some streams use (BackgroundSchedulers.io). */
public final class IoSchedulers {
    public static final Scheduler io = BackgroundSchedulers.io;

    private IoSchedulers() {
    }
}
