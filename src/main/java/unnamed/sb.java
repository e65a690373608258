package unnamed;

import io.reactivex.Scheduler;

/** AndroidSchedulers under its obfuscated name: a() is mainThread(). */
public final class sb {
    private sb() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
