package com.dalmetix.android.v6.ui.sharing.fragment

import android.os.Bundle
import android.view.View
import com.dalmetix.android.R
import com.dalmetix.android.adapter.item.HeaderItem
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.ui.share.ShareAddItemsFragment
import com.dalmetix.android.ui.share.item.TreeItemFolder as FolderShareItem
import kotlinx.coroutines.withContext
import unnamed.DialogHelper2

internal suspend fun ShareAddItemsFragment.loadData(savedInstanceState: Bundle?) {
    val items: MutableList<FolderShareItem> = ArrayList()
    try {
        // Only the loading runs on the IO dispatcher; the adapters and view updates below run
        // after it returns, on the caller's context.
        withContext(dispatcher) {
            addFolderItems(items)
        }
        val header = HeaderItem("0 " + requireContext().getString(R.string.Items), true)
        selectedItemsHeader = header
        foldersRoot.set(listOf(header))
        itemsRoot.set(items)
        binding.progressBar.visibility = View.INVISIBLE
        binding.itemsRecycler.setEmptyView(binding.emptyText)
        // Only a fresh start sets the default expansion; a recreated screen restores the adapter's
        // saved state instead.
        if (savedInstanceState == null) {
            // Expand the "No Folder" group
            val noFolderName = getString(R.string.NoFolder)
            for (folderItem in items) {
                if (noFolderName == (folderItem.base as Folder).name) {
                    expandableExtension.expand(fastAdapter.getPosition(folderItem), false)
                }
            }
            // The selection as loaded is what onBackPressed compares the user's selection with.
            selectedItemsTag.setOriginal(selectExtension.selections)
        } else {
            fastAdapter.withSavedInstanceState(savedInstanceState)
        }
        ShareAddItemsFragment.updateSelectedItemsHeader(this)
    } catch (e: Exception) {
        DialogHelper2(requireContext(), 2).showThrowableDialog(e, null)
    }
}
