package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines.Dispatchers under the short name its callers use.
 */
public final class iu0 {
    private iu0() {
    }

    /** Dispatchers.IO. */
    public static CoroutineDispatcher a() {
        return Dispatchers.getIO();
    }
}
