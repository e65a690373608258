@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.FlowCollector as Cacheable

/**
 * Stores the received value and aborts collection, so at most one item is ever taken from the
 * flow.
 */
class FirstItemCollector(val result: Ref.ObjectRef<Any?>) : Cacheable<Any?> {
	override suspend fun emit(value: Any?) {
		result.element = value
		// The exception carries this collector, so the catching side can tell its own abort apart
		// from others.
		throw AbortFlowException(this)
	}
}
