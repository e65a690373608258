/*
 * Passes on AndroidSchedulers.mainThread(), so callers get the RxJava main-thread scheduler from
 * here.
 */
package unnamed;

import io.reactivex.Scheduler;

/** AndroidSchedulers under another name. */
public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
