/*
 * Backs the recycle bin screen: it lists recycled items, restores or deletes them one at a time or
 * all together, and publishes items, a busy flag and an error through uiState. The V6 flag is read
 * from the auth store once. V5 operations run their data steps on ioDispatcher inside runCatching
 * and log any failure. V6 operations call the repository's API first and then run a local step.
 * loadV6Items turns the flat list of recycled items into one-level trees under root items, and
 * screen actions go through updateData, which raises the busy flag before launching the update in
 * viewModelScope.
 */
package com.dalmetix.android.v6.ui.settings.recycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalmetix.android.database.beans.RecoverSecureItem
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.mapper.items.FoldersMapper
import com.dalmetix.android.v6.mapper.items.SecureItemsMapper
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.repository.SecureItemRepository

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import unnamed.AuthV6Store
import unnamed.DataUpdate
import unnamed.Logger2
import unnamed.RecycleBinItem
import unnamed.RecycleBinItemModel
import unnamed.RecycleBinState
import kotlinx.coroutines.CoroutineDispatcher

import java.util.Date

class RecycleBinViewModel(
    internal val secureItemRepository: SecureItemRepository,
    internal val secureItemsMapper: SecureItemsMapper,
    private val foldersMapper: FoldersMapper,
    authV6Store: AuthV6Store,
    internal val ioDispatcher: CoroutineDispatcher
): ViewModel() {

    /**
     * Starts with no items, the busy flag off and no error; the order of arguments is items,
     * updatingData, error, the same as in the copy extension below.
     */
    internal val _uiState = MutableStateFlow(RecycleBinState(null, false, null))
    val uiState = _uiState.asStateFlow()

    /**
     * Read once when the view model is built, so a later change in the auth store is not seen by
     * this instance.
     */
    val isV6 = authV6Store.isAuthEnabled()

    /**
     * Any exception from the data step is logged and becomes a failed Result, so callers get it as
     * a value and never as a throw.
     */
    suspend fun deleteItemV5(itemToDelete: RecoverSecureItem): Result<Unit> = runCatching {
        withContext(ioDispatcher) {
            deleteItemV5Data(itemToDelete)
        }
    }.onFailure { Logger2.logError(it) }

    /**
     * An empty list returns success without any API call. The returned Result is the API result
     * only: if the local deletion after a successful API call fails, that failure goes to the log,
     * not to the caller.
     */
    suspend fun deleteItemsV6(itemsToDelete: List<SecureItemV6>): Result<Unit> {
        if (itemsToDelete.isEmpty()) return Result.success(Unit)
        Logger2.log("deleteItemsV6 ${itemsToDelete.joinToString { it.itemId }}")
        return secureItemRepository.deleteOnApi(ArrayList(itemsToDelete.map { it.itemId })).onSuccess {
            loadV5ItemsAndDelete(itemsToDelete)
        }
    }

    /**
     * A null from the data step yields an empty list.
     */
    suspend fun loadV5Items(): List<unnamed.RecycleBinItemModel2> = withContext(ioDispatcher) {
        loadV5ItemsData()
    } ?: emptyList()

    suspend fun loadV6Items(): List<RecycleBinItem> {
        val items = secureItemRepository.getRecycledItems()

        // Items with no folder are roots; every other item is grouped under its folder id.
        val rootItems = mutableListOf<SecureItemV6>()
        val childrenByParent = mutableMapOf<String, MutableList<SecureItemV6>>()
        items.forEach { item ->
            val folder = item.folder
            if (folder == null) {
                rootItems.add(item)
            } else {
                childrenByParent.getOrPut(folder) { mutableListOf() }
                    .add(item)
            }
        }

        // Collect the IDs of the items that have no parent folder, and below, of their nested descendants.
        val recycleBinItemIds = rootItems.map { it.itemId }.toMutableList()

        // Add all nested descendants of each root item to that root item's children list.
        recycleBinItemIds.toList().forEach { parentId ->
            val parentChildren = childrenByParent[parentId] ?: return@forEach
            // Walks all descendants breadth-first, adding each one's id and merging its children
            // into the root's list. For example, root A holds B and B holds C, so the map has
            // A→[B] and B→[C]; after the walk A→[B, C] and the ids are A, B, C.
            val childrenLeftToProcess = parentChildren.toMutableList()
            while (childrenLeftToProcess.isNotEmpty()) {
                val child = childrenLeftToProcess.removeAt(0)
                recycleBinItemIds.add(child.itemId)
                childrenByParent[parentId]?.addAll(childrenByParent[child.itemId] ?: emptyList())
                childrenLeftToProcess.addAll(childrenByParent[child.itemId] ?: emptyList())
            }
        }

        // This creates a one level tree of the recycled folders and items.
        val itemsV6 = rootItems.map { parent ->
            val children = childrenByParent[parent.itemId]
            children?.joinToString { it.itemId }
            RecycleBinItem(parent, children)
        }

        // A group whose folder id is not a collected root or descendant, such as a folder that is
        // not in the bin, is listed item by item with no children. Groups already merged under a
        // root return an empty list and vanish in flatten.
        val otherItemsV6 = childrenByParent.entries.mapNotNull { (parentId, children) ->
            // Children of root items are already listed under their parent.
            if (parentId in recycleBinItemIds) {
                return@mapNotNull emptyList()
            }

            children?.map { child ->
                val decryptedContent = child.decryptedContent
                RecycleBinItem(child, null)
            } ?: emptyList()
        }.flatten()

        // Roots come first, then the standalone items.
        return itemsV6 + otherItemsV6
    }

    suspend fun restoreItemV5(itemToRestore: RecoverSecureItem): Result<Unit> = runCatching {
        withContext(ioDispatcher) {
            restoreItemV5Data(itemToRestore)
        }
    }.onFailure { Logger2.logError(it) }

    suspend fun restoreItemV6(itemToRestore: SecureItemV6, children: List<SecureItemV6>?): Result<Unit> {
        Logger2.log("restoreItemV6 ${itemToRestore.itemId}:${itemToRestore.decryptedContent?.name}, children: ${children?.joinToString { it.decryptedContent?.name ?: it.itemId }}")
        // A null lastAccessed throws here, and a failed API call is thrown rather than returned,
        // so only the local steps below report failure as a Result.
        secureItemRepository.restoreOnApi(itemToRestore, itemToRestore.lastAccessed!!)
            .getOrThrow()

        // A plain item needs only its own local restore. For a folder, each child is restored
        // locally, its lastAccessed is cleared and its modified time is set to now, and then it is
        // saved.
        return if (itemToRestore.type != ItemTypeV6.FOLDER) {
            loadV5ItemAndRestore(itemToRestore)
        } else {
            children?.forEach {
                // The first child that fails stops the loop and returns its failure; earlier
                // children are already saved.
                loadV5ItemAndRestore(it).onFailure { error -> return Result.failure(error) }
                it.lastAccessed = null
                it.modified = Date()
                secureItemRepository.insertOrReplace(it)
            }
            // Folders are remapped after all children are saved, and a failure there is returned
            // as a Result.
            runCatching {
                foldersMapper.mapAll()
            }.map { }
        }
    }

    fun loadItems() {
        Logger2.log("load recycle bin items, v6: $isV6")
        // Returns at once; the loading runs in viewModelScope and is cancelled when the view model
        // is cleared.
        viewModelScope.launch { loadItemsData() }
    }

    private suspend fun loadV5ItemAndRestore(
        itemToRestore: SecureItemV6
    ): Result<Unit> = runCatching {
        withContext(ioDispatcher) {
            loadV5ItemAndRestoreData(itemToRestore)
        }
    }.onFailure { Logger2.logError(it) }

    private suspend fun loadV5ItemsAndDelete(
        itemsToDelete: List<SecureItemV6>
    ): Result<Unit> = runCatching {
        withContext(ioDispatcher) {
            loadV5ItemsAndDeleteData(itemsToDelete)
        }
    }.onFailure { Logger2.logError(it) }

    fun updateData(dataUpdate: DataUpdate) {
        // The busy flag is raised synchronously, before the coroutine starts, so the screen shows
        // it even if the update is slow to begin.
        _uiState.update { it.copy(updatingData = true) }
        viewModelScope.launch { loadUpdatedData(dataUpdate) }
    }

    // The screen's actions, each run through updateData (busy flag, error, reload).
    fun restoreItem(item: RecycleBinItemModel) = updateData { restoreItemData(item) }

    fun deleteItem(item: RecycleBinItemModel) = updateData { deleteItemData(item) }

    fun emptyRecycleBin() = updateData { emptyRecycleBinData() }

    fun restoreAllItems() = updateData { restoreAllItemsData() }
}

/** A copy of the state with the given fields replaced (the state class is the Java form of a data class). */
internal fun RecycleBinState.copy(
    items: List<*>? = this.items,
    updatingData: Boolean = this.updatingData,
    error: Throwable? = this.error,
) = RecycleBinState(items, updatingData, error)
