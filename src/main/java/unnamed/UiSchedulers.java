/*
 * Static access to the Android main-thread scheduler; both methods return
 * AndroidSchedulers.mainThread().
 */
package unnamed;

import io.reactivex.Scheduler;

/** AndroidSchedulers under another name. */
public final class UiSchedulers {
    /**
     * Blocks instances.
     */
    private UiSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
