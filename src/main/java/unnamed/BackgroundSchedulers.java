package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's Schedulers under another name: io and computation (DEFAULT). */
public final class BackgroundSchedulers {
    public static final Scheduler io = Schedulers.io();
    public static final Scheduler DEFAULT = Schedulers.computation();

    private BackgroundSchedulers() {
    }
}
