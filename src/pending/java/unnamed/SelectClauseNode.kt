/*
 * Holds one select clause's object with its register, process, cancellation and success functions,
 * plus the clause's index, which starts at -1, and a disposable handle.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.b

class SelectClauseNode(
    @JvmField val selectBuilder: b,
    @JvmField val clauseObject: Any?,
    blockRef: TriFunction,
    @JvmField val registerFn: TriFunction,
    @JvmField val processFn: ResultProcessor,
    @JvmField val onCancellation: Function3Base,
    @JvmField val onSuccessFn: TriFunction
) {
    @JvmField
    val blockRef: FunctionReferenceImpl = blockRef as FunctionReferenceImpl
    @JvmField
    var index: Int = -1
    @JvmField
    var disposableHandle: Any? = null

    /**
     * Releases the handle by type: a CancellableSegment is told this index was cancelled, a
     * Disposable is disposed, and null or any other value does nothing.
     */
    fun dispose() {
        when (val handle = this.disposableHandle) {
            is CancellableSegment -> {
                handle.onCancelled(this.index, this.selectBuilder.a)
            }
            is Disposable -> {
                handle.dispose()
            }
        }
    }
}
