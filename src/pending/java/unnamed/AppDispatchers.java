package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines' Dispatchers under another name. */
public final class AppDispatchers {
    private AppDispatchers() {
    }

    public static CoroutineDispatcher getIO() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }

    public static MainCoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }
}
