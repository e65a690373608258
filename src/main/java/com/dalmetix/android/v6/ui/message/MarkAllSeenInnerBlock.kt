/*
 * Runs a batch DAO task on the secure database and wraps any failure in DataException for
 * MarkAllSeenBlock to log.
 */
package com.dalmetix.android.v6.ui.message

import com.dalmetix.android.database.DataException
import unnamed.DaoAction
import unnamed.DalmeTixDao
import unnamed.SecureDatabaseHelper

internal class MarkAllSeenInnerBlock {
	suspend operator fun invoke() {
		val dao = DalmeTixDao(SecureDatabaseHelper.getInstance(), 2)
		try {
			dao.dao.callBatchTasks(DaoAction(dao, 0))
		} catch (e: Exception) {
			throw DataException(e)
		}
	}
}
