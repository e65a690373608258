package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.c

class NonCancellableJob(key: ContextKey) : AbstractContextElement(key), CoroutineJob {

    /**
     * Always active and never cancelled, whatever is called on it.
     */
    override val isActive: Boolean
        get() = true

    override val isCancelled: Boolean
        get() = false

    override fun start(): Boolean {
        // Returns false because there is never anything to start.
        return false
    }

    /**
     * Cancellation requests are ignored.
     */
    override fun cancel(cause: CancellationException?) {
    }

    override suspend fun joinSuspend() {
        throw UnsupportedOperationException("This job is always active")
    }

    override fun getCancellationException(): CancellationException {
        throw IllegalStateException("This job is always active")
    }

    override fun invokeOnCompletion(handler: SingleArgFunction): Disposable {
        // The handler is not kept, so it never runs; the returned handle does nothing.
        return NoOpHandle.INSTANCE
    }

    override fun invokeOnCompletion(onCancelling: Boolean, allowSelfInitiation: Boolean, handler: SingleArgFunction): Disposable {
        return NoOpHandle.INSTANCE
    }

    override fun attachChild(child: c): ChildJobHandle {
        return NoOpHandle.INSTANCE
    }

    override fun toString(): String {
        return "NonCancellable"
    }

    companion object {
        @JvmField
        val INSTANCE = NonCancellableJob(CoroutineJobKey.INSTANCE)
    }
}
