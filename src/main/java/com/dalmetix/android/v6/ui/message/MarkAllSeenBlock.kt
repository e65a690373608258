/*
 * Marks messages seen locally on the IO dispatcher, then on the API, then posts a count-update
 * event.
 */
package com.dalmetix.android.v6.ui.message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import unnamed.EventBus
import unnamed.Logger2

internal class MarkAllSeenBlock(private val viewModel: MessagesViewModel) : suspend (CoroutineScope) -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		try {
			withContext(viewModel.ioDispatcher) {
				MarkAllSeenInnerBlock().invoke()
			}
			val result = viewModel.notificationRepository.markSeenAllOnApi()
			// An API failure is only logged and the event is still posted. A local failure jumps
			// to the catch.
			result.exceptionOrNull()?.let { Logger2.logError(it) }
			EventBus.getDefault().post(UpdateMessagesCountEvent())
		} catch (e: Exception) {
			Logger2.logError(e)
		}
	}
}
