package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's Schedulers under another name: io (also IO, background) and computation (DEFAULT). */
public final class WorkerSchedulers {
    public static final Scheduler io = Schedulers.io();
    public static final Scheduler IO = io;
    public static final Scheduler background = io;
    public static final Scheduler DEFAULT = Schedulers.computation();

    private WorkerSchedulers() {
    }
}
