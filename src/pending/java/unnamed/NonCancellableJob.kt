package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable

/**
 * kotlinx.coroutines' NonCancellable as a CoroutineJob: always active and never cancelled,
 * whatever is called on it.
 */
class NonCancellableJob private constructor() : CoroutineJob, Job by NonCancellable {

    override fun toString(): String {
        return "NonCancellable"
    }

    companion object {
        @JvmField
        val INSTANCE = NonCancellableJob()
    }
}
