/*
 * Builds a cold flow that, when collected, loads the current profile's active child folders of the
 * given folder and the active secure items of one item type held directly in that folder. Each
 * list is sorted by the chosen ordering, and both are emitted together as a single pair.
 */
package com.dalmetix.android.ui.secure_item.core

import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.model.ItemType
import com.dalmetix.android.model.Ordering
import com.dalmetix.android.ui.profile.Profiles
import java.sql.SQLException
import kotlinx.coroutines.flow.flow
import com.dalmetix.android.database.bll.SecureItemBll
import unnamed.FolderRepository
import unnamed.HistoryDao
import unnamed.SecureDatabaseHelper
import unnamed.SecureItemDataDao
import unnamed.SecureItemShareDao

private fun loadDataFlow(
    currentFolder: Folder?,
    ordering: Ordering,
    itemType: ItemType,
) = flow {
    // A null currentFolder asks for the top-level children.
    val folders = FolderRepository(SecureDatabaseHelper.getInstance()).getActiveChildren(Profiles.INSTANCE.currentProfile, currentFolder)
    folders.sortWith(ordering.getFolderOrdering())
    val openHelper = SecureDatabaseHelper.getInstance()
    val dao = openHelper.getDao(SecureItem::class.java)
    SecureItemDataDao(openHelper)
    HistoryDao(openHelper)
    SecureItemShareDao(openHelper, 0)
    val currentProfile = Profiles.INSTANCE.currentProfile

    val items =
        try {
            // The base filter covers profile, item type and active state, and the folder condition
            // is added to it.
            val where = SecureItemBll.activeItemsWhere(dao.queryBuilder(), currentProfile, itemType)
            // Items at the top level have no folder.
            if (currentFolder == null) {
                where.and().isNull("folder_id")
            } else {
                where.and().eq("folder_id", currentFolder)
            }
            @Suppress("UNCHECKED_CAST")
            where.query() as MutableList<SecureItem>
        } catch (e: SQLException) {
            throw DataException(e)
        }
    items.sortWith(ordering.getSecureItemOrdering())

    // The flow emits only once, folders first and items second.
    emit(Pair<List<Folder>, List<SecureItem>>(folders, items))
}
