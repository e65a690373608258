package com.dalmetix.android.ui.share

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.dalmetix.android.R
import com.dalmetix.android.adapter.item.HeaderItem
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.ShareBatch
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.http.beans.ShareBatchPatchJson
import com.dalmetix.android.ui.share.event.RecipientEditEvent
import com.dalmetix.android.ui.share.item.TreeItemFolder
import com.dalmetix.android.ui.share.event.ShareChangedEvent
import com.dalmetix.android.ui.share.model.RecipientSwipeItem
import com.dalmetix.android.ui.share.model.ShareRecipient
import com.dalmetix.android.ui.share.model.SharedData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import unnamed.ApiClient
import unnamed.DalmeTixDao
import unnamed.DatabaseHelper
import unnamed.DialogHelper2
import unnamed.FolderRepository
import unnamed.LoadingDialog
import unnamed.Logger2
import unnamed.SecureDatabaseHelper
import unnamed.ShareRepository
import unnamed.ShareSyncManager

/** The share editor's folders and items, read from the local share tables. */
internal class LoadShareItemsBlock(private val fragment: ShareEditFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val batch = fragment.shareBatch
        val data = withContext(fragment.ioDispatcher) {
            val helper = DatabaseHelper.getHelper()
            val items = ShareRepository(helper).getSortedSecureItems(batch)
            val folders = DalmeTixDao(helper, 6).removeEmptyFolders(batch.shareGroup).map { it.folder }
            SharedData(ArrayList(folders), ArrayList(items))
        }
        fragment.sharedData = data
        fragment.itemsState.setOriginal(data)
        fragment.updateItems()
    }
}

/** The share editor's recipient rows (with a count header); the owner may swipe them away. */
internal class UpdateRecipientsBlock(private val fragment: ShareEditFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rows = fragment.shareBatch.getShareRecipients(true).map { RecipientSwipeItem(fragment.shareBatch.isOwner, it) }
        val title = rows.size.toString() + " " + fragment.getString(R.string.Recipients)
        fragment.recipientsHeaderList.set(listOf(HeaderItem(title, true)))
        fragment.recipientsAdapterList.set(rows)
    }
}

/** A tapped recipient opens its editor with that recipient's share of the batch. */
internal class EditRecipientBlock(
    private val fragment: ShareEditFragment,
    private val recipient: ShareRecipient,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val share = withContext(fragment.ioDispatcher) {
            ShareRepository(DatabaseHelper.getHelper()).getActiveSharesOfBatch(fragment.shareBatch)
                .firstOrNull { it.receiver.equals(recipient.recipientName, ignoreCase = true) }
        }
        EventBus.getDefault().post(RecipientEditEvent(recipient, share))
    }
}

/**
 * A share batch is deleted (on the server, then here); the share screens hear of it through
 * ShareChangedEvent. A failure is shown; the progress dialog closes either way.
 */
internal class DeleteShareBatchBlock(
    private val host: Fragment,
    private val api: ApiClient,
    private val batch: ShareBatch,
    private val dialog: LoadingDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) { ShareV5Updates.deleteBatch(api, batch) }
            EventBus.getDefault().post(ShareChangedEvent())
        } catch (e: Exception) {
            Logger2.logError(e)
            DialogHelper2(host.requireContext(), 2).showThrowableDialog(e, null)
        } finally {
            dialog.dismiss()
        }
    }
}

/**
 * Runs a share change off the main thread: success is told with ShareChangedEvent, a failure is
 * shown. [done] runs either way.
 */
private suspend fun Fragment.changeShare(dispatcher: CoroutineDispatcher, done: () -> Unit, change: () -> Unit) {
    try {
        withContext(dispatcher) { change() }
        EventBus.getDefault().post(ShareChangedEvent())
    } catch (e: Exception) {
        Logger2.logError(e)
        DialogHelper2(requireContext(), 2).showThrowableDialog(e, null)
    } finally {
        done()
    }
}

/**
 * The share editor's changes: name, expiry and recipients go to the server, the items and folders
 * are stored with the batch, and the share is sent again to its recipients. The progress dialog
 * closes either way.
 */
internal suspend fun ShareEditFragment.saveShare(dialog: LoadingDialog) {
    val batch = shareBatch
    val data = sharedData!!
    changeShare(ioDispatcher, dialog::dismiss) {
        val change = ShareBatchPatchJson()
        change.setUuid(batch.uuid)
        change.setNickname(batch.nickname)
        change.setExpirationDateUtc(batch.expirationDate)
        change.setRecipients(batch.getShareRecipients(true))
        shareRepository.patchShareBatchJson(change)
        ShareSyncManager.getItemBll().replaceShares(batch, data.secureItems)
        ShareSyncManager.shareRootFolders(batch, data.folders)
        batch.setLastModifiedDate(DateTime.now())
        ShareRepository(DatabaseHelper.getHelper()).updateShareBatch(batch)
        ShareSyncManager().syncSharesWithApi(listOf(batch))
    }
}

/**
 * The items and folders picked in the step before go into the chosen folder of the share (its root
 * for "No Folder"), become part of the share and are sent to its recipients. The progress dialog
 * the click showed closes either way.
 */
internal suspend fun ShareAddFoldersFragment.onClickButtonAction(folder: Folder) {
    val folders = BundleCompat.getParcelableArrayList(safeArguments, "ARG_FOLDERS", Folder::class.java).orEmpty()
    val secureItems = BundleCompat.getParcelableArrayList(safeArguments, "ARG_SECURE_ITEMS", SecureItem::class.java).orEmpty()
    val batch = shareBatch
    val closeProgress = { (parentFragmentManager.findFragmentByTag("tagDialogProgress") as? DialogFragment)?.dismissAllowingStateLoss(); Unit }
    changeShare(Dispatchers.IO, closeProgress) {
        val helper = SecureDatabaseHelper.getHelper()
        val itemBll = SecureItemBll(helper)
        for (item in secureItems) {
            item.setFolder(folder)
            item.setLastModifiedDateNow()
            itemBll.update(item)
        }
        val folderBll = FolderRepository(helper)
        for (child in folders) {
            child.setParent(folder)
            folderBll.update(child)
        }
        val shared = ShareRepository(helper).getActiveSecureItems(batch)
        ShareSyncManager.getItemBll().replaceShares(batch, shared + secureItems)
        ShareSyncManager().syncSharesWithApi(listOf(batch))
    }
}

/**
 * The folders of the batch's profile as a tree the user picks the target folder in, with a
 * "No Folder" row last for the share's own root (ShareClickListener knows it by its id); a
 * recreated screen gets its saved selection back.
 */
internal suspend fun ShareAddFoldersFragment.loadData(savedInstanceState: Bundle?) {
    val profile = binding.profileSelector.profile
    val rows = withContext(repository) {
        val folders = FolderRepository(SecureDatabaseHelper.getHelper())
        val tree = ArrayList<TreeItemFolder>()
        for (folder in folders.getActiveChildren(profile, null)) {
            tree.add(ShareAddFoldersFragment.buildFolderTree(folders, null, folder))
        }
        val root = Folder()
        root.name = getString(R.string.NoFolder)
        root.id = getString(R.string.NoFolder)
        tree.add(TreeItemFolder(root).apply { selectable = true; isEnabled = true })
        tree
    }
    binding.progressBar.visibility = View.INVISIBLE
    binding.itemsRecycler.setEmptyView(binding.emptyText)
    adapter.setItems(rows)
    if (savedInstanceState != null) {
        fastAdapter.withSavedInstanceState(savedInstanceState)
    }
}
