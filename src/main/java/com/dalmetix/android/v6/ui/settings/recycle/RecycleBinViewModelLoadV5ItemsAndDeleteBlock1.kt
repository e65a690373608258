/*
 * For each given V6 item that is not a folder, looks up its V5 recover record by item id and
 * deletes the record when one exists. Folders and items without a record are skipped, and an empty
 * list does nothing.
 */
package com.dalmetix.android.v6.ui.settings.recycle

import com.dalmetix.android.database.beans.RecoverSecureItem
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.model.ItemTypeV6
import unnamed.RecoverSecureItemDao
import unnamed.SecureDatabaseHelper

internal fun loadV5ItemsAndDeleteData(secureItems: List<SecureItemV6>) {
        val helper = SecureDatabaseHelper.getHelper()
        val recoverSecureItemDao = unnamed.RecoverSecureItemDao(helper.getDao(RecoverSecureItem::class.java))
        for (secureItem in secureItems) {
            if (secureItem.type != ItemTypeV6.FOLDER) {
                val recoverSecureItem = recoverSecureItemDao.findByItemId(secureItem.itemId)
                if (recoverSecureItem != null) {
                    recoverSecureItemDao.deleteRecord(recoverSecureItem)
                }
            }
        }
    }
