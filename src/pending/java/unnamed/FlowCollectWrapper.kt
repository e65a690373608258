/*
 * A Flow that, on each collect, wraps the downstream collector in a helper chosen by kind and
 * collects upstream into that helper. Kind 0 adds a new Boolean flag and casts action to a suspend
 * predicate, and kind 1 casts it to a suspend function. Any other kind, including the 2 set by the
 * second constructor, passes the firebase sessions action object.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FlowCollectWrapper<T> : Flow<T> {
    val kind: Int
    val upstream: Flow<T>
    val action: Any

    constructor(upstream: Flow<T>, action: suspend (T) -> Any?, kind: Int) {
        this.kind = kind
        this.upstream = upstream
        this.action = action
    }

    constructor(upstream: kotlinx.coroutines.flow.i<T>, action: com.google.firebase.sessions.d) {
        this.kind = 2
        this.upstream = upstream
        this.action = action
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        when (this.kind) {
            0 -> {
                // A new flag is made for each collect call, so separate collections never share
                // it.
                val ref = Ref.BooleanRef()
                val dropFlowCollector = kotlinx.coroutines.flow.n(ref, collector, action as suspend (T) -> Boolean)
                upstream.collect(dropFlowCollector)
            }
            1 -> {
                val flowCollector = kotlinx.coroutines.flow.z(collector, action as suspend (T) -> Any?)
                upstream.collect(flowCollector)
            }
            else -> {
                val flowCollector = com.google.firebase.sessions.c(collector, action as com.google.firebase.sessions.d)
                upstream.collect(flowCollector)
            }
        }
    }
}
