/*
 * Loads stored messages and notifications concurrently in the given scope and emits them as one
 * pair.
 */
package com.dalmetix.android.v6.ui.message

import com.dalmetix.android.database.beans.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Notification2

internal class LoadDataInnerBlock(
    private val scope: CoroutineScope,
    private val viewModel: MessagesViewModel
) {
    suspend operator fun invoke(emitter: FlowCollector<Pair<List<Message?>, List<Notification2?>>>) {
        val messagesV5 = scope.async { LoadMessagesV5Block().invoke() }
        val messagesV6 = scope.async { LoadMessagesV6Block(viewModel).invoke() }
        // Both loads start before either await, so they overlap. If either throws, nothing is
        // emitted.
        emitter.emit(messagesV5.await() to messagesV6.await())
    }
}
