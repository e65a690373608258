/*
 * Fills the given list with the share picker's tree rows. It adds one row per top-level non-shared
 * folder, built by buildFolderTree, in A–Z order. If any qualify, it then adds a synthetic "No
 * Folder" group holding the owned items that sit in no folder. loadData runs this on its
 * dispatcher before building the adapters.
 */
package com.dalmetix.android.v6.ui.sharing.fragment

import com.google.common.collect.FluentIterable
import com.dalmetix.android.R
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.ui.share.ShareAddItemsFragment
import com.dalmetix.android.ui.share.item.TreeItemFolder as FolderShareItem
import com.dalmetix.android.ui.share.item.TreeItemSecureItem as SecureShareItem
import com.mikepenz.fastadapter.ISubItem as ShareListItem
import unnamed.FolderRepository as FolderLoader
import unnamed.FolderTree
import unnamed.SecureDatabaseHelper

internal fun ShareAddItemsFragment.addFolderItems(items: MutableList<FolderShareItem>) {
    val folderLoader = FolderLoader(SecureDatabaseHelper.getHelper())
    val itemLoader = SecureItemBll(SecureDatabaseHelper.getHelper())
    // Shared folders are excluded, and the rest are sorted A–Z, before FolderTree receives them.
    val folderTree = FolderTree(FluentIterable.from(folderLoader.getFolders(getProfile())).filter { item: Folder -> !item.isShared }.toSortedList(Folder.ORDERING_A_Z))
    var defaultFolder: FolderShareItem? = null
    for (folder in folderTree.getChildren(null)) {
        items.add(buildFolderTree(itemLoader, folderTree, null, folder))
    }
    @Suppress("UNCHECKED_CAST")
    val noFolder = itemLoader.getItemsInFolder(getProfile(), null, null) as MutableList<SecureItem>
    val noFolderItems = ArrayList<ShareListItem<*>>()
    if (noFolder.isNotEmpty()) {
        val fd = Folder()
        // loadData finds this row by the same name string so it can expand it on first load.
        fd.name = getString(R.string.NoFolder)
        fd.id = getString(R.string.NoFolder)
        noFolder.sortWith(SecureItem.ORDERING_A_Z)
        val folderItem = FolderShareItem(fd)
        for (item in noFolder) {
            // Items the profile does not own are skipped, so the group can end up empty.
            if (!item.isNotOwner) {
                val si = SecureShareItem(item)
                si.parent = folderItem
                // Level 1 marks these items as children of the level-0 group row.
                si.level = 1
                si.selectable = true
                noFolderItems.add(si)
            }
        }
        // An empty group is never added: for example, three folderless items, none of them owned,
        // yield no "No Folder" row.
        if (noFolderItems.size != 0) {
            folderItem.subItems = noFolderItems
            folderItem.level = 0
            folderItem.isExpanded = false
            defaultFolder = folderItem
        }
    }
    if (defaultFolder != null) {
        items.add(defaultFolder)
    }
}
