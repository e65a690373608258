package com.dalmetix.android.v6.ui.sharing.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalmetix.android.R
import com.dalmetix.android.adapter.item.HeaderItem
import com.dalmetix.android.ui.share.item.FolderShareItem
import com.dalmetix.android.widget.RecyclerExtView
import kotlinx.coroutines.withContext

internal suspend fun ShareAddItemsFragmentV6.loadData(savedInstanceState: Bundle?) {
    val items: MutableList<FolderShareItem> = ArrayList()
    try {
        // Only the loading runs on the IO dispatcher; the LiveData and view updates below run
        // after it returns, on the caller's context.
        withContext(ioDispatcher) {
            addFolderItems(items)
        }
        header = HeaderItem("0 " + requireContext().getString(R.string.Items), true)
        headerLiveData.value = listOf(header)
        itemsLiveData.value = items
        binding.d.visibility = View.INVISIBLE
        (binding.e as RecyclerExtView).setEmptyView(binding.f as TextView)
        // Only a fresh start sets the default expansion; a recreated screen restores the adapter's
        // saved state instead.
        if (savedInstanceState == null) {
            // Expand the "No Folder" group
            val noFolderName = getString(R.string.NoFolder)
            for (folderItem in items) {
                if (noFolderName == folderItem.name) {
                    expandableExtension.expand(fastAdapter.getPosition(folderItem), false)
                }
            }
            val selectedItems: MutableSet<Any> = HashSet()
            for (item in items.indices) {
                val rootItem = items[item]
                collectSelected(selectedItems, rootItem)
            }
            itemAdapter.add(selectExtension.selections)
        } else {
            fastAdapter.restoreState(savedInstanceState)
        }
        refreshSelection()
    } catch (e: Exception) {
        handleError(e)
    }
}
