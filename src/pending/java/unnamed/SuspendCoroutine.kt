/*
 * awaitSuspend, its Awaitable implementation, returns whatever y() gives.
 */
package unnamed

class SuspendCoroutine(active: Boolean) : kotlinx.coroutines.c(active), Awaitable {

    override suspend fun awaitSuspend(): Any? {
        return y()
    }
}
