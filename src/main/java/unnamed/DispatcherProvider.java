package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The coroutine dispatchers (kotlinx.coroutines.Dispatchers) under the names the app's classes use. */
public final class DispatcherProvider {
    private DispatcherProvider() {
    }

    /** The IO dispatcher, where the repositories and use cases run. */
    public static CoroutineDispatcher getDispatcher() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher dispatcher() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher get() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher background() {
        return Dispatchers.getDefault();
    }

    public static MainCoroutineDispatcher main() {
        return Dispatchers.getMain();
    }

    public static MainCoroutineDispatcher ui() {
        return Dispatchers.getMain();
    }
}
