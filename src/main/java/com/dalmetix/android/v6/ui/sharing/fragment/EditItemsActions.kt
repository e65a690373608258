package com.dalmetix.android.v6.ui.sharing.fragment

import android.os.Bundle
import android.view.View
import com.dalmetix.android.R
import com.dalmetix.android.adapter.item.HeaderItem
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.event.SecureItemsRefreshEvent
import com.dalmetix.android.ui.share.event.ShareChangedEvent
import com.dalmetix.android.ui.share.item.TreeItemFolder
import com.dalmetix.android.ui.share.item.TreeItemSecureItem
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.v6.repository.getSecureItemsByContainer
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.DialogHelper2
import unnamed.FolderRepository
import unnamed.LoadingDialog
import unnamed.Logger2
import unnamed.SecureDatabaseHelper
import unnamed.ViewHolderBase2
import unnamed.mapToV6

/**
 * Builds the tree of the user's own folders and items (with a "No Folder" group last); on a
 * fresh start the container's items are selected and that selection is the baseline
 * hasSelectedItems compares with. A failure is shown and leaves the list empty.
 */
internal suspend fun ShareEditItemsFragmentV6.loadData(savedInstanceState: Bundle?) {
    val items = ArrayList<TreeItemFolder>()
    val selectedIds = HashSet<String>()
    try {
        withContext(ioDispatcher) {
            // A container that no longer exists leaves nothing preselected.
            repository.get(containerId)?.let { container -> selectedIds.addAll(container.items.map { it.id }) }
            val helper = SecureDatabaseHelper.getHelper()
            val secureItemBll = SecureItemBll(helper)
            val folderBll = FolderRepository(helper)
            for (folder in folderBll.getActiveChildren(null, null)) {
                items.add(ShareEditItemsFragmentV6.createFolderItem(secureItemBll, folderBll, null, folder))
            }
            ShareEditItemsFragmentV6.createNoFolderItem(this@loadData, secureItemBll)?.let { items.add(it) }
        }
    } catch (e: Exception) {
        Logger2.log(e)
        DialogHelper2(requireContext(), 2).showThrowableDialog(e, null)
    }

    val header = HeaderItem("0 " + requireContext().getString(R.string.Items), true)
    headerItem = header
    rootItems.setItems(listOf(header))
    selectedRoot.setItems(items)
    binding!!.progressBar.visibility = View.INVISIBLE
    binding!!.itemsRecycler.setEmptyView(binding!!.emptyText)
    if (savedInstanceState == null) {
        val noFolderName = getString(R.string.NoFolder)
        for (item in items) {
            if (noFolderName == (item.base as Folder).name) {
                expandableExtension.expand(fastAdapter.getPosition(item), false)
            }
        }
        for (item in items) {
            selectSharedItems(selectedIds, item)
        }
        selectionTag.setOriginal(selectExtension.selections)
    } else {
        fastAdapter.withSavedInstanceState(savedInstanceState)
    }
    updateSelectedCount()
}

/**
 * The selected folders and items become the container's items, with the items in it the user
 * does not own kept; each is encrypted with the container's keys. The progress dialog closes
 * either way; a failure is shown.
 */
internal suspend fun ShareEditItemsFragmentV6.save(progressDialog: LoadingDialog) {
    try {
        val selected = ArrayList<Any>()
        for (item in selectedRoot.adapterItems) {
            ShareEditItemsFragmentV6.collectSelected(item as ViewHolderBase2<*>, selected)
        }
        val secureItems = selected.filterIsInstance<TreeItemSecureItem>().mapNotNull { itemMapper.mapToV6(it.base as SecureItem) }
        // The "No Folder" group is no folder of the vault.
        val folders = selected.filterIsInstance<TreeItemFolder>().filter { it.selectable }.map { (it.base as Folder).mapToV6() }
        val notOwned = secureItemRepository.getSecureItemsByContainer(containerId).filter { it.permission != PermissionV6.OWNER }
        val (sharedFolders, sharedItems) = notOwned.partition { it.type == ItemTypeV6.FOLDER }
        val containerItems = encryptForContainer(secureItems + folders + sharedFolders + sharedItems, containerId, crypto, secureItemRepository)
        // Throws if the container was removed meanwhile; reported like any other failure.
        val container = repository.get(containerId)!!
        repository.updateContainerItemsOnApi(container, containerItems).getOrThrow()
        withContext(mainDispatcher) {
            EventBus.getDefault().post(ShareChangedEvent())
            // The share editor under this screen reloads the share once it is back on top.
            EventBus.getDefault().postSticky(SecureItemsRefreshEvent())
        }
    } catch (e: Exception) {
        Logger2.logError(e)
        withContext(mainDispatcher) {
            DialogHelper2(requireContext(), 2).showThrowableDialog(e, null)
        }
    } finally {
        withContext(mainDispatcher) {
            progressDialog.dismiss()
        }
    }
}
