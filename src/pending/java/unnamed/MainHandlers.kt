package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {
    @JvmField
    val ZERO = 0

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any failure while building the context is swallowed; getOrNull turns it into null.
     */
    init {
        // The created context is not kept.
        runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    /**
     * Creates an asynchronous [Handler] for [looper]: through [Handler.createAsync] from API 28,
     * before that through the constructor Handler(Looper, Handler.Callback, boolean)
     * looked up by reflection, else a plain [Handler].
     */
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            // A static call, so the receiver passed to invoke is null.
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java,
            ).invoke(null, looper) as Handler
        } else try {
            // The final true is the async flag. Only NoSuchMethodException falls back; other
            // reflection failures propagate to the caller.
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE,
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Without that constructor, fall back to a plain handler.
            Handler(looper)
        }
    }
}
