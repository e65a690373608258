package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxAndroid's AndroidSchedulers (not served here): a scheduler that runs its work on the main
 * looper, for delivering stream results to views.
 */
public final class AndroidSchedulers {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN::post);

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }

    public static Scheduler a() {
        return MAIN_THREAD;
    }
}
