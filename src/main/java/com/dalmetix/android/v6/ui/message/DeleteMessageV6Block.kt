/*
 * Deletes one notification on the API and returns the Result so that a caller can report a
 * failure.
 */
package com.dalmetix.android.v6.ui.message

import unnamed.Notification2

internal class DeleteMessageV6Block(
    private val viewModel: MessagesViewModel,
    private val message: Notification2
) : suspend () -> Any? {
    override suspend operator fun invoke(): Result<*> {
        val result: Result<Any?> = viewModel.notificationRepository.deleteOnApi(message)
        // Reloads only on success.
        if (result.isSuccess) {
            viewModel.loadMessages()
        }
        return result
    }
}
