@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.FlowCollector as Cacheable
import kotlin.jvm.internal.Ref

class FirstValueCollector<T>(
    @JvmField val holder: Ref.ObjectRef<Any?>
) : Cacheable<T> {
    /**
     * Holds the first value only. A second value resets the holder to NULL and aborts the flow, so
     * only a flow with exactly one value leaves a result.
     */
    override suspend fun emit(value: T) {
        if (holder.element === NULL) {
            holder.element = value
        } else {
            // A second value arrived: reset the holder and stop the flow.
            holder.element = NULL
            throw AbortFlowException(this)
        }
    }
}
