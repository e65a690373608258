/*
 * Queries the V5 recover table for records whose active column is true and wraps each one in a V5
 * recycle-bin row. A null query result gives null. An SQLException is rethrown wrapped in
 * DataException, so callers only need to handle the data-layer exception type.
 */
package com.dalmetix.android.v6.ui.settings.recycle

import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.RecoverSecureItem
import unnamed.RecycleBinItemModel2 as RecycleBinItemV5
import unnamed.SecureDatabaseHelper
import java.sql.SQLException

internal fun loadV5ItemsData(): List<RecycleBinItemV5>? {
        val helper = SecureDatabaseHelper.getHelper()
        val dao = helper.getDao(RecoverSecureItem::class.java)
        return try {
            dao
                .queryBuilder()
                .where().eq("active", java.lang.Boolean.TRUE)
                .query()
                ?.map { recoverSecureItem ->
                    RecycleBinItemV5(recoverSecureItem!!)
                }
        } catch (e: SQLException) {
            throw DataException(e)
        }
    }
