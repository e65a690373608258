/*
 * collectWith only returns awaitResult's result, and subclasses cannot override it.
 */
package unnamed

open class CoroutineRunner(context: ContextChain, active: Boolean) : SupervisedJob(context, active), SuspendableSource {

    final override suspend fun collectWith(): Any? = awaitResult()
}
