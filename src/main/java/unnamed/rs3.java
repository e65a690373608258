package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's Schedulers under its obfuscated name: the field a is Schedulers.io(). */
public final class rs3 {
    public static final Scheduler a = Schedulers.io();

    private rs3() {
    }
}
