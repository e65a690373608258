/*
 * Shows the user's active folders as a tree of selectable items, ticks the ones already in a
 * container, and on save replaces the container's contents with the ticked items. loadData reads
 * the container and folders on ioDispatcher, then fills headerAdapter and itemAdapter and applies
 * selection. save walks the same itemAdapter tree, adds the container's entries the user does not
 * own, encrypts each with the container keys and sends the list to the API. containerId, the
 * repositories, dispatchers, fastAdapter and both extensions are lateinit and must be set, and
 * binding non-null, before either method runs.
 */
package com.dalmetix.android.v6.ui.sharing.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.common.collect.FluentIterable
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.expandable.ExpandableExtension
import com.dalmetix.android.R
import com.dalmetix.android.adapter.item.HeaderItem
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.ui.share.event.ShareChangedEvent
import com.dalmetix.android.ui.share.item.TreeItemFolder
import com.dalmetix.android.ui.share.item.TreeItemSecureItem
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.mapper.item.SecureItemMapper
import com.dalmetix.android.v6.model.ContainerItem
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.v6.repository.ContainerRepository
import com.dalmetix.android.v6.repository.SecureItemRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppEventBus
import unnamed.DialogHelper2
import unnamed.FolderManager
import unnamed.FolderRepository
import unnamed.ItemListAdapter
import unnamed.JsonConverter
import unnamed.ListItem
import unnamed.LoadingDialog
import unnamed.Logger2
import unnamed.SecureDatabaseHelper
import unnamed.SelectionExtension
import unnamed.SelectionListener
import unnamed.ShareItemsFragmentBinding
import unnamed.ShareTreeAdapter
import unnamed.TreeItem
import unnamed.toSecureItemV6

class ShareEditItemsFragmentV6 : Fragment() {
    /**
     * Nullable, but loadData dereferences it with !!, so it must be set when the load finishes.
     */
    private var binding: ShareItemsFragmentBinding? = null

    lateinit var containerRepository: ContainerRepository

    lateinit var secureItemRepository: SecureItemRepository

    lateinit var secureItemMapper: SecureItemMapper

    lateinit var cryptoV6: CryptoV6

    lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Identifies the container that both loading and saving read and write.
     */
    private lateinit var containerId: String
    private lateinit var fastAdapter: ShareTreeAdapter
    private lateinit var selectExtension: SelectionExtension
    private lateinit var expandableExtension: ExpandableExtension<ListItem>
    private val headerAdapter = ItemListAdapter<HeaderItem>()
    private val itemAdapter = ItemListAdapter<ListItem>()
    private val selectionListener = SelectionListener()
    /**
     * Kept so updateHeader can reapply it. It stays null until loadData finishes.
     */
    private var headerItem: HeaderItem? = null

    fun loadData(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            val items = ArrayList<TreeItemFolder>()
            var selectedIds = HashSet<String>()

            withContext(ioDispatcher) {
                try {
                    // A missing container leaves the block early, so the tree is shown empty and
                    // nothing is selected.
                    val container = containerRepository.get(containerId) ?: return@withContext
                    // These container item ids decide which tree nodes start out selected.
                    selectedIds = container.items.map { it.id }.toHashSet()

                    val helper = SecureDatabaseHelper.getHelper()
                    val isVisibleFolder: (Folder) -> Boolean = { it.isActive }
                    // Only active folders are kept, sorted A to Z before FolderManager gets them.
                    val folders = FluentIterable.from(FolderRepository(helper).getAll(null))
                        .filter(isVisibleFolder)
                        .toSortedList(Folder.ORDERING_A_Z)
                    val secureItemBll = SecureItemBll(helper)
                    val folderManager = FolderManager(folders)

                    for (folder in folderManager.getSubFolders(null)) {
                        items.add(createFolderItem(secureItemBll, folderManager, null, folder))
                    }

                    setHasNoFolderItem(secureItemBll)?.let { items.add(it) }
                } catch (e: Exception) {
                    Logger2.log(e)
                    withContext(mainDispatcher) {
                        DialogHelper2(requireContext(), 2).showThrowableDialog(e, null)
                    }
                }
            }

            // The count text is always "0 " here; nothing shown updates it.
            val header = HeaderItem("0 " + requireContext().getString(R.string.Items), true)
            headerItem = header
            headerAdapter.set(listOf(header))
            itemAdapter.set(items)
            binding!!.progress.visibility = View.INVISIBLE
            binding!!.recycler.setEmptyView(binding!!.noItemsPlaceholder)

            // On a fresh start the selection comes from the container. On a restore the saved
            // adapter state is used instead, so changes the user made before recreation are kept.
            if (savedInstanceState == null) {
                val noFolderName = getString(R.string.NoFolder)
                for (item in items) {
                    if (noFolderName == item.name) {
                        // Runs once for each top-level item whose name equals the NoFolder string.
                        expandableExtension.l(fastAdapter.getPosition(item), false)
                    }
                }
                for (i in items.indices) {
                    selectItems(selectedIds, items[i])
                }
                // Fires one notification with the full selection after every node has been
                // visited.
                selectionListener.onSelectionChanged(selectExtension.selectedItems)
            } else {
                fastAdapter.restoreState(savedInstanceState)
            }

            updateHeader()
        }
    }

    fun save(progressDialog: LoadingDialog) {
        // The whole save runs on ioDispatcher. Only the event post, error dialog and dismissal
        // switch to mainDispatcher.
        lifecycleScope.launch(ioDispatcher) {
            try {
                val selectedItems = ArrayList<TreeItem>()
                for (item in itemAdapter.itemList.items) {
                    collectSelectedItems(item, selectedItems)
                }
                // Selected nodes that are neither secure items nor folders are dropped, and secure
                // items the mapper maps to null are skipped.
                val (secureItemNodes, otherNodes) = selectedItems.partition { it is TreeItemSecureItem }
                val secureItems = secureItemNodes.filterIsInstance<TreeItemSecureItem>()
                    .mapNotNull { secureItemMapper.mapToV6(it.entity as SecureItem) }
                val folders = otherNodes.filterIsInstance<TreeItemFolder>()
                    .map { (it.entity as Folder).toSecureItemV6() }

                // Items already in the container that the user does not own are kept, folders first
                val (sharedFolders, sharedItems) = secureItemRepository.getByContainerId(containerId)
                    .filter { it.permission != PermissionV6.OWNER }
                    .partition { it.type == ItemTypeV6.FOLDER }

                // Every item's decrypted content is encrypted again with the container keys
                val containerItems = (secureItems + folders + sharedFolders + sharedItems).map { item ->
                    val content = item.decryptedContent
                        ?: secureItemRepository.getById(item.id)?.decryptedContent
                        ?: throw RuntimeException("Cannot find decrypted content")
                    val encryptedContent = cryptoV6.encryptWithContainerKeys(JsonConverter().toJson(content), containerId)?.value
                        ?: throw RuntimeException("Cannot encryptWithContainerKeys")
                    ContainerItem(item.id, encryptedContent)
                }

                // If the container has vanished, this throws, and the catch below reports it.
                val container = containerRepository.get(containerId)!!
                containerRepository.updateContainerItemsOnApi(container, containerItems)
                withContext(mainDispatcher) {
                    AppEventBus.getDefault().post(ShareChangedEvent())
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
    }

    /**
     * Depth first. For a folder "f1" holding item "i2" with selectedIds {"i2"}, only the child is
     * selected. Children that are not ListItem are skipped.
     */
    private fun selectItems(selectedIds: Set<String>, item: ListItem) {
        if (item is TreeItem && item.entity.id in selectedIds) {
            item.isSelected = true
        }
        (item as? IExpandable<*>)?.subItems?.forEach { sub ->
            (sub as? ListItem)?.let { selectItems(selectedIds, it) }
        }
    }

    private fun updateHeader() {
        // Does nothing until loadData has created the header.
        headerItem?.let { headerAdapter.set(listOf(it)) }
    }

    private fun setHasNoFolderItem(secureItemBll: SecureItemBll): TreeItemFolder? = null

    private fun createFolderItem(
        secureItemBll: SecureItemBll,
        folderManager: FolderManager,
        parent: TreeItemFolder?,
        folder: Folder
    ): TreeItemFolder = TreeItemFolder(folder, parent, false)

    companion object {
        // Checks the item passed in and then visits its children.
        private fun collectSelectedItems(item: ListItem, result: MutableList<TreeItem>) {
            // Pre-order, so a selected folder lands in the result before its selected children,
            // and both are kept.
            if (item is TreeItem && item.isSelected) {
                result.add(item)
            }
            (item as? IExpandable<*>)?.subItems?.forEach { sub ->
                (sub as? ListItem)?.let { collectSelectedItems(it, result) }
            }
        }
    }
}
