package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's io scheduler under the names its callers use.
 */
public final class WorkSchedulers {
    /** Schedulers.io(). */
    public static final Scheduler background = Schedulers.io();
    /** Schedulers.io(). */
    public static final Scheduler BACKGROUND = Schedulers.io();

    private WorkSchedulers() {
    }
}
