/*
 * Permanently removes one V5 recover record: it logs the record's id and name, wraps the helper's
 * DAO for that bean in a recover-item DAO, and deletes the record through that DAO.
 */
package com.dalmetix.android.v6.ui.settings.recycle

import com.dalmetix.android.database.beans.RecoverSecureItem
import unnamed.Logger
import unnamed.RecoverSecureItemDao
import unnamed.SecureDatabaseHelper

internal fun deleteItemV5Data(recoverSecureItem: RecoverSecureItem) {
            Logger.debug("deleteItemV5 ${recoverSecureItem.id}:${recoverSecureItem.name}")
            val helper = SecureDatabaseHelper.getHelper()
            val recoverSecureItemDao = unnamed.RecoverSecureItemDao(helper.getDao(RecoverSecureItem::class.java))
            recoverSecureItemDao.deleteRecord(recoverSecureItem)
        }
