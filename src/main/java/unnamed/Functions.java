package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's io scheduler under the names its callers use.
 */
public final class Functions {
    /** Schedulers.io(). */
    public static final Scheduler io = Schedulers.io();
    /** Schedulers.io(). */
    public static final Scheduler ioScheduler = Schedulers.io();

    private Functions() {
    }
}
