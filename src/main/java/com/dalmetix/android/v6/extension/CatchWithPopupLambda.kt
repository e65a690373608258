/*
 * Matches the Flow catch handler shape: logs the throwable and passes it to showThrowableDialog,
 * ignoring the collector, so nothing is emitted.
 */
package com.dalmetix.android.v6.extension

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DialogHelper2
import unnamed.Logger2

class CatchWithPopupLambda(
    private val context: Context,
) : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, e: Throwable) {
        Logger2.logException(e)
        DialogHelper2(context, 2).showThrowableDialog(e, null)
    }
}
