package unnamed

/**
 * kotlinx.coroutines' Job under the name the coroutine helpers use (NonCancellableJob, the
 * dispatchers' job lookups).
 */
interface CoroutineJob : kotlinx.coroutines.Job
