package com.dalmetix.android.ui.share

import androidx.fragment.app.Fragment
import com.dalmetix.android.R
import com.dalmetix.android.adapter.item.HeaderItem
import com.dalmetix.android.database.beans.ShareBatch
import com.dalmetix.android.ui.share.event.RecipientEditEvent
import com.dalmetix.android.ui.share.event.ShareChangedEvent
import com.dalmetix.android.ui.share.model.RecipientSwipeItem
import com.dalmetix.android.ui.share.model.ShareRecipient
import com.dalmetix.android.ui.share.model.SharedData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.ApiClient
import unnamed.DalmeTixDao
import unnamed.DatabaseHelper
import unnamed.DialogHelper2
import unnamed.LoadingDialog
import unnamed.Logger2
import unnamed.ShareRepository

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
        fragment.recipientsHeaderList.i(listOf(HeaderItem(title, true)))
        fragment.recipientsAdapterList.i(rows)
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
