package unnamed

import com.google.firebase.perf.metrics.Trace

/** Ends a use case's trace and hands this error back as its failed result. */
fun <T> Throwable.stopTraceAndWrapError(trace: Trace): Result<T> {
    trace.stop()
    return Result.failure(this)
}
