/*
 * Turns emitted values into a state flow shared through holder. The first value creates the flow,
 * completes target with a read-only view of it, and stores the flow in holder. Later values go
 * straight to the stored flow.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SharedFlowEmitter<T>(
    @JvmField val holder: Ref.ObjectRef<Any?>,
    @JvmField val scope: CoroutineScopeOwner,
    @JvmField val target: DeferredResult<*>
) : Cacheable<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val sharedFlow = holder.element as MutableFlowState<T>?
        if (sharedFlow != null) {
            (sharedFlow as kotlinx.coroutines.flow.f0<T>).j(value)
        } else {
            val flow = StateFlowFactory.create(value)
            kotlinx.coroutines.a.g(scope.coroutineContext)
            val readonlyStateFlow = ReadOnlyStateFlow(flow)
            (target as DeferredResultImpl<Any?>).complete(readonlyStateFlow)
            holder.element = flow
        }
    }
}
