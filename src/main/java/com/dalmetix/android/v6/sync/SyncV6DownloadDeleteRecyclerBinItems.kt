package com.dalmetix.android.v6.sync

import com.dalmetix.android.database.beans.RecoverSecureItem
import unnamed.DatabaseHelperProvider
import unnamed.RecoverSecureItemDao

// Removes local recycle bin entries whose ids were deleted on the API.
internal fun SyncV6Download.deleteRecyclerBinItems(deletedRecyclerBinIds: MutableSet<String>) {
	val helper = DatabaseHelperProvider.getHelper()
	val dao = RecoverSecureItemDao(helper.getDao(RecoverSecureItem::class.java))
	for (recyclerBinId in deletedRecyclerBinIds) {
		// Ids with no local row return null and are skipped, so an empty set or unknown ids delete
		// nothing.
		val recoverItem = dao.getById(recyclerBinId)
		recoverItem?.let { dao.delete(it) }
	}
}
