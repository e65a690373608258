/*
 * Gathers share batches of three kinds into one list and emits that list once to the collector.
 * The kinds are requested in the fixed order "1", "2", "3". Batches of kinds "1" and "3" go
 * through buildItems. Kind "2" batches become SharedByMeItem entries here, each with sorted folder
 * names, item names and sorted recipients. Any SQLException from the repository or DAO setup is
 * rethrown as DataException, so nothing is emitted if a step fails.
 */
package com.dalmetix.android.v6.ui.sharing.main.item

import com.google.common.collect.Ordering
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.ShareBatchFolder
import java.sql.SQLException
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DalmeTixDao
import unnamed.SecureDatabaseHelper
import unnamed.SecureItemShareDao
import unnamed.SharedByMeItem
import unnamed.ShareRepository

suspend fun SharedWithMeItemMapper.emitItems(collector: FlowCollector<List<Any>>) {
    val helper = SecureDatabaseHelper.getHelper()
    val shareRepository = ShareRepository(helper)
    val items = ArrayList<Any>()
    // Pending shares with me
    val pendingBatches = try {
        shareRepository.getShareBatchesForCenter("1")
    } catch (e: SQLException) {
        throw DataException(e)
    }
    items.addAll(buildItems(shareRepository, pendingBatches))
    val itemShareDao: SecureItemShareDao
    val folderDao: DalmeTixDao
    try {
        itemShareDao = SecureItemShareDao(helper, 0)
        folderDao = DalmeTixDao(helper, 6)
    } catch (e: SQLException) {
        throw DataException(e)
    }
    // Shares by me
    val sharedByMeBatches = try {
        shareRepository.getShareBatchesForCenter("2")
    } catch (e: SQLException) {
        throw DataException(e)
    }
    val sharedByMeItems = ArrayList<SharedByMeItem>()
    // Sorts recipients by the natural order of their toString text, whatever their type.
    val ordering = Ordering.natural<String>().onResultOf<Any> { it.toString() }
    for (batch in sharedByMeBatches) {
        val batchFolders = folderDao.removeEmptyFolders(batch.shareGroup)
        val folderNames = ArrayList<String>(batchFolders.size)
        for (folder in batchFolders) {
            folderNames.add(folder.folder.name)
        }
        // Folder names are sorted before summarizing, while the item names below keep the DAO's
        // order.
        folderNames.sort()
        // An empty folder list gives null rather than an empty string.
        val folderSummary = if (folderNames.size > 0) joinNames(folderNames) else null

        val itemNames = itemShareDao.getItemNamesInBatch(batch)
        val itemSummary = if (itemNames.size > 0) joinNames(itemNames) else null
        val shareRecipients = batch.getShareRecipients(true)
        Collections.sort(shareRecipients, ordering)
        sharedByMeItems.add(SharedByMeItem(
            batch,
            shareRecipients,
            batch.permission,
            folderSummary,
            itemSummary,
            batch.isOrganizationProfile && batch.isNotOwner
        ))
    }
    items.addAll(sharedByMeItems)
    // Shares with me
    val sharedWithMeBatches = try {
        shareRepository.getShareBatchesForCenter("3")
    } catch (e: SQLException) {
        throw DataException(e)
    }
    items.addAll(buildItems(shareRepository, sharedWithMeBatches))
    // All three groups appear in one list, in the order they were queried.
    collector.emit(items)
}

// Joins the first three names and appends how many more there are
private fun joinNames(names: List<String>): String {
    val limit = 3
    val total = names.size
    val shown = ArrayList<String>()
    for (i in names.indices) {
        if (i >= limit) {
            // With five names a to e, the loop stops at index 3 and the result is "a, b, c, (+2)";
            // three or fewer names get no suffix.
            shown.add("(+${total - limit})")
            break
        }
        shown.add(names[i])
    }
    return shown.joinToString(", ")
}
