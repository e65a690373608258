/*
 * Writes and removes security score rows through the DAO in batches and logs each batch. Both
 * methods return without calling the DAO when the input is empty.
 */
package com.dalmetix.android.v6.repository

import android.content.Context
import com.dalmetix.android.v6.repository.base.BaseRepository
import unnamed.Logger
import unnamed.SecurityScoreDao
import unnamed.SecurityScoreEntity

class SecurityScoreRepository(
    context: Context,
    private val securityScoreDao: SecurityScoreDao
) : BaseRepository(context) {

    suspend fun insertOrReplace(scores: List<SecurityScoreEntity>) {
        if (scores.isEmpty()) return
        securityScoreDao.insertOrReplaceAll(scores)
        Logger.log("insert security scores ${scores.joinToString()}")
    }

    /**
     * Only the local table changes here; no API request is made.
     */
    suspend fun deletedOnApi(ids: Set<String>) {
        if (ids.isEmpty()) return
        securityScoreDao.deleteByIds(ids)
        Logger.log("delete security scores ${ids.joinToString()}")
    }
}
