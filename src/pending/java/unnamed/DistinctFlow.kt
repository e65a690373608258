/*
 * Wraps an upstream flow. Each collect starts its own previous-value holder at NULL and feeds
 * upstream into a collector built from that holder and the downstream collector.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DistinctFlow<T>(
    @JvmField val upstream: Flow<T>,
    @JvmField val areEquivalent: (T, T) -> Boolean?
) : Flow<Any?> {

    override suspend fun collect(collector: Cacheable<Any?>) {
        val previousValueRef = Ref.ObjectRef<Any?>()
        previousValueRef.element = NULL
        val distinctCollector = kotlinx.coroutines.flow.c(this, previousValueRef, collector)
        upstream.collect(distinctCollector)
    }

}
