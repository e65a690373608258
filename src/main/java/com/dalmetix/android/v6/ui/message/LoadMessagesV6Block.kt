/*
 * Fetches all notifications from the repository. A SQLiteException is logged as a warning and
 * yields an empty list, so the combined load still emits.
 */
package com.dalmetix.android.v6.ui.message

import android.database.sqlite.SQLiteException
import unnamed.Logger2
import unnamed.Notification2

internal class LoadMessagesV6Block(private val viewModel: MessagesViewModel) {
    suspend operator fun invoke(): List<Notification2?> {
        return try {
            viewModel.notificationRepository.getAll()
        } catch (e: SQLiteException) {
            Logger2.logWarning(e)
            emptyList()
        }
    }
}
