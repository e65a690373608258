package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.c

/**
 * Job contract kept by NonCancellableJob; its cancellation members throw there, so callers must
 * not rely on them.
 */
interface CoroutineJob : ContextElement {
    val isActive: Boolean
    val isCancelled: Boolean

    fun cancel(cause: CancellationException?)
    fun getCancellationException(): CancellationException
    fun start(): Boolean
    fun invokeOnCompletion(handler: SingleArgFunction): Disposable
    fun invokeOnCompletion(onCancelling: Boolean, allowSelfInitiation: Boolean, handler: SingleArgFunction): Disposable
    fun attachChild(child: c): ChildJobHandle
    suspend fun joinSuspend()
}
