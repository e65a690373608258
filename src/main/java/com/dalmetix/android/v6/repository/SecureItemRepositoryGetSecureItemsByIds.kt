/*
 * Selects the secure_item rows whose id is in the given list with a parameterized Room query run
 * through CoroutinesRoom.
 */
package com.dalmetix.android.v6.repository

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dalmetix.android.v6.database.model.SecureItemV6

internal suspend fun SecureItemRepository.getSecureItemsByIds(ids: List<String>): List<SecureItemV6> {
    // One "?" placeholder per id, so three ids give "IN (?,?,?)".
    val sql = "SELECT * FROM secure_item WHERE id IN (${ids.joinToString(",") { "?" }})"
    val query = RoomSQLiteQuery.acquire(sql, ids.size)
    // SQLite bind indexes start at 1, so ids[0] binds to parameter 1.
    ids.forEachIndexed { index, id -> query.bindString(index + 1, id) }
    val cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(secureItemDao.database, false, cancellationSignal) {
        secureItemDao.queryItems(query)
    }
}
