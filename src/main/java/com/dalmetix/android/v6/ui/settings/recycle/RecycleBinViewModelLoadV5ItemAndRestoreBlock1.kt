/*
 * Restores a V6 secure item that has a matching V5 recover record. The record is removed from the
 * recover table. The item's lastAccessed is cleared, and the item is mapped to a V5 bean, marked
 * active and saved through the business layer. An analytics event is then sent. When no record
 * matches the item id, nothing is changed.
 */
package com.dalmetix.android.v6.ui.settings.recycle

import com.dalmetix.android.database.beans.RecoverSecureItem
import com.dalmetix.android.v6.database.model.SecureItemV6
import unnamed.AnalyticsTracker
import unnamed.RecoverSecureItemDao
import unnamed.SecureDatabaseHelper
import com.dalmetix.android.database.bll.SecureItemBll

internal fun RecycleBinViewModel.loadV5ItemAndRestoreData(secureItem: SecureItemV6) {
            val helper = SecureDatabaseHelper.getHelper()
            val recoverSecureItemDao = unnamed.RecoverSecureItemDao(helper.getDao(RecoverSecureItem::class.java))
            val recoverSecureItem = recoverSecureItemDao.findByItemId(secureItem.itemId)
            if (recoverSecureItem != null) {
                recoverSecureItemDao.delete(recoverSecureItem)
                secureItem.lastAccessed = null
                val feature = secureItemsMapper.mapToV5(secureItem, null)!!
                val secureItemBll = SecureItemBll(helper)
                feature.isActive = true
                secureItemBll.createOrUpdate(feature)
                AnalyticsTracker().trackEvent(feature, "Password created")
            }
        }
