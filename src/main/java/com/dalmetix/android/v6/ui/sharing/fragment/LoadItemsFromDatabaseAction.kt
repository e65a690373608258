/*
 * Loads the share's container from the local database and fills the edit screen with its expiry,
 * name, profile, items and recipients. Items of folder type become folders and all others become
 * secure items, both gathered into sharedData. Account and group recipients, minus the current
 * user, go into recipients. A load failure is logged, shown in a dialog and ends the method before
 * any view setup. The current user's permission then decides which controls and pager pages
 * remain, and the snapshots taken near the end are what saveShare later compares against.
 */
package com.dalmetix.android.v6.ui.sharing.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dalmetix.android.R
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.profile.Profiles
import com.dalmetix.android.ui.share.model.SharedData
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.widget.AppHowLongView
import com.dalmetix.android.widget.RecyclerExtView
import org.joda.time.DateTime
import unnamed.ErrorDialogHelper
import unnamed.ErrorLogger
import unnamed.ItemClickHandler as FolderItemClickListener
import unnamed.ItemActionListener as FolderItemLongClickListener
import unnamed.RecipientActionListener
import com.dalmetix.android.ui.share.RecipientClickListener
import com.dalmetix.android.v6.mapper.item.SecureItemMapper
import com.dalmetix.android.v6.repository.getSecureItemsByContainer
import unnamed.RecipientMapper
import unnamed.RecyclerViewUtils as RecyclerViewHelper
import unnamed.mapToV5Folder
import unnamed.AdapterComposer

internal suspend fun ShareEditFragmentV6.loadItemsFromDatabase() {
    try {
        // A missing container returns quietly, with no dialog and the screen left unfilled.
        container = containerRepository.get(containerId)
            ?: return

        (binding!!.howLongView as AppHowLongView).setDateTime(
            container.expirationDate?.let { DateTime(it) },
        )

        val items = secureItemRepository.getSecureItemsByContainer(containerId)
        val folders = items.filter { it.type == ItemTypeV6.FOLDER }
            .map { it.mapToV5Folder() }
        // mapNotNull drops any item the mapper cannot convert, so sharedData may hold fewer secure
        // items than the database returned.
        val secureItems = items.filter {
            it.type != ItemTypeV6.FOLDER
        }.mapNotNull {
            SecureItemMapper.mapToV5(it)
        }
        sharedData = SharedData(
            folders = ArrayList(folders),
            secureItems = ArrayList(secureItems),
        )

        val accountRecipients = containerAccountRepository.getShareRecipients(container.id)
        val groupRecipients = containerSecretRepository.getShareRecipientsByContainerId(container.id)

        // Both recipient sources are merged and the current user is left out, so the list shows
        // only other people.
        recipients = ArrayList((accountRecipients + groupRecipients)
            .filter { it.recipientId() != userId }
            .map { RecipientMapper.toRecipient(it) })

        // first throws when the current user is not among the account recipients, and the catch
        // below treats that like any other load failure.
        myContainerAccount = accountRecipients.first { it.recipientId() == userId }
    } catch (exception: Exception) {
        ErrorLogger.log(exception)
        ErrorDialogHelper(requireContext(), 2).showThrowableDialog(exception, null)
        return
    }

    // Owners keep the save button. Anyone else loses the first pager page, if there is one, plus
    // the buttons for editing recipients and items.
    if (myContainerAccount.permission == PermissionV6.OWNER) {
        binding!!.saveButton.visibility = View.VISIBLE
    } else {
        pagerAdapter.pages.apply {
            if (size > 0) {
                removeAt(0)
            }
        }

        binding!!.recipientsButton.visibility = View.GONE
        binding!!.editItemsButton.visibility = View.GONE

        binding!!.saveButton.visibility = View.GONE
    }

    (binding!!.shareNameInput as TextView).text = container.name

    // The profile is looked up from the container's organization, or from the signed-in email when
    // the container has none; the selector is shown but cannot be edited.
    val profile = Profiles.INSTANCE.findProfile(container.organization ?: MemoryStore.INSTANCE.EMAIL)
    binding!!.profileSelector.apply {
        this.profile = profile
        setEditable(false)
    }

    // The recipient list joins the header and recipient sections into one adapter, with click and
    // action hooks attached before it is set on the recycler.
    recipientsFastAdapter = AdapterComposer.compose(listOf(recipientsHeaderSection, recipientsSection))
    val organizationProfile = Profiles.INSTANCE.organizationProfile
    recipientsFastAdapter.addEventHook(RecipientClickListener(this))
    recipientsFastAdapter.addEventHook(RecipientActionListener(this, 1))

    (binding!!.recipientsRecycler as RecyclerExtView).apply {
        adapter = recipientsFastAdapter
        RecyclerViewHelper.setup(this)
    }

    binding!!.recipientsRecycler.layoutManager = LinearLayoutManager(context)

    (binding!!.recipientsButton as FloatingActionButton).setImageResource(
        if (organizationProfile == null) R.drawable.ic_float_action_new else R.drawable.ic_float_action_edit
    )

    refreshRecipients()
    // saveShare compares against these snapshots with hasChanged to decide which parts to send.
    // The container's is a copy: hasChanges writes the typed name and expiry into container itself.
    // So is the items' list: a row's Delete takes its item out of sharedData's own list.
    containerState.setOriginal(container.copy())
    itemsState.setOriginal(sharedData.copy(secureItems = ArrayList(sharedData.secureItems)))
    recipientsState.setOriginal(recipients)

    sharedData = sharedData ?: SharedData()
    refreshItems()

    itemsFastAdapter.addEventHook(FolderItemClickListener(this))

    // Long-click actions on items are added only for editors and owners; other users get plain
    // item clicks alone.
    val allowedPermissions = listOf(PermissionV6.EDITOR, PermissionV6.OWNER)
    if (allowedPermissions.contains(myContainerAccount.permission)) {
        itemsFastAdapter.addEventHook(FolderItemLongClickListener(this))
    }
}
