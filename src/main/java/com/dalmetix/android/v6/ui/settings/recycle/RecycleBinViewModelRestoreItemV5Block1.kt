/*
 * Restores one V5 recover record. If the secure item repository still holds the V6 item, the
 * record is deleted and the item is mapped to an active V5 bean and saved. Otherwise the record is
 * marked recovered, timestamped and saved back, and the active V5 item with the record's id is
 * read from the store. In both cases the resulting bean is synced to V6 and reported to analytics.
 */
package com.dalmetix.android.v6.ui.settings.recycle

import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.History
import com.dalmetix.android.database.beans.RecoverSecureItem
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemData
import com.dalmetix.android.database.beans.SecureItemShare
import unnamed.AnalyticsTracker
import unnamed.Logger
import unnamed.RecoverSecureItemDao
import unnamed.SecureDatabaseHelper
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.v6.mapper.V6SyncMapper

internal suspend fun RecycleBinViewModel.restoreItemV5Data(recoverSecureItem: RecoverSecureItem) {
                Logger.debug("restoreItemV5 ${recoverSecureItem.id}:${recoverSecureItem.name}")
                val helper = SecureDatabaseHelper.getHelper()
                val recoverSecureItemDao = unnamed.RecoverSecureItemDao(helper.getDao(RecoverSecureItem::class.java))
                // The lookup by the record's secureItemId decides which path runs. A non-null
                // result means a V6 copy exists.
                val secureItem = secureItemRepository.get(recoverSecureItem.secureItemId)
                val feature: SecureItem
                if (secureItem != null) {
                    recoverSecureItemDao.delete(recoverSecureItem)
                    secureItem.lastAccessed = null
                    feature = secureItemsMapper.mapToV5(secureItem, null)!!
                    val secureItemBll = SecureItemBll(helper)
                    feature.isActive = true
                    secureItemBll.createOrUpdate(feature)
                } else {
                    // No V6 item: mark the recover record as restored and load the V5 item back
                    try {
                        recoverSecureItem.markRecovered()
                        recoverSecureItem.setLastModifiedDateNow()
                        // Any failure while marking or saving the record is wrapped as
                        // DataException, so the store lookup below is never reached.
                        recoverSecureItemDao.insertOrUpdate(recoverSecureItem)
                    } catch (e: Exception) {
                        throw DataException(e)
                    }
                    val store = helper.getDao(SecureItem::class.java)
                    helper.getDao(SecureItemData::class.java)
                    helper.getDao(History::class.java)
                    helper.getDao(SecureItemShare::class.java)
                    val id = recoverSecureItem.id
                    // A null or empty id skips the query and leaves found null. Otherwise the
                    // first row matching both this id and active = true is taken. If no such row
                    // exists, the non-null assertion below throws.
                    val found: SecureItem? = if (id == null || id.isEmpty()) {
                        null
                    } else {
                        val storeQb = store.queryBuilder()
                        val storeWh = storeQb.where()
                        storeWh.eq("id", id)
                        storeWh.and().eq("active", true)
                        store.queryForFirst(storeQb.prepare())
                    }
                    feature = found!!
                }
                // Both paths set feature before this point, so the sync and the analytics event
                // run once for each restored record.
                V6SyncMapper.syncSecureItem(feature)
                AnalyticsTracker().trackEvent(feature, "Password created")
            }
