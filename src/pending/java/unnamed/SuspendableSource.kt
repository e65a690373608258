package unnamed

/** A job whose result a suspending caller collects (CoroutineRunner awaits it). */
interface SuspendableSource : CoroutineJob {

    suspend fun collectWith(): Any?
}
