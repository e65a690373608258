@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

interface SuspendableSource : CoroutineJob {

    fun fetch(): Any?

    fun collectWith(observer: SuspendLambda): Any?
}
