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
import unnamed.RecipientClickListener
import unnamed.RecipientMapper
import unnamed.RecyclerViewHelper
import unnamed.mapToV5Folder
import unnamed.AdapterComposer

internal suspend fun ShareEditFragmentV6.loadItemsFromDatabase() {
    try {
        // If the container is missing, this returns before any view setup, so the screen stays
        // unconfigured.
        container = containerRepository.get(containerId)
            ?: return

        (binding!!.howLongView as AppHowLongView).setDateTime(
            container.expirationDate?.let { DateTime(it) },
        )

        val items = secureItemRepository.getItemsByContainerId(containerId)
        val folders = items.filter { it.type == ItemTypeV6.FOLDER }
            .map { it.mapToV5Folder() }
        // Non-folder items that secureItemMapper cannot map are dropped.
        val secureItems = items.filter {
            it.type != ItemTypeV6.FOLDER
        }.mapNotNull {
            secureItemMapper.mapToSecureItem(it)
        }
        sharedData = SharedData(
            folders = ArrayList(folders),
            secureItems = ArrayList(secureItems),
        )

        val accountRecipients = containerAccountRepository.getByContainerId(container.id)
        val groupRecipients = containerGroupRepository.getByContainerId(container.id)

        // The current user is left out of the editable recipients and kept apart as
        // myContainerAccount.
        recipients = (accountRecipients + groupRecipients)
            .filter { it.userId != myIdV6 }
            .map { RecipientMapper.toRecipient(it) }
            .toMutableList()

        // first throws if the user has no account entry. The catch below logs it and shows an
        // error dialog.
        myContainerAccount = accountRecipients.first { it.userId == myIdV6 }
    } catch (exception: Exception) {
        ErrorLogger.log(exception)
        ErrorDialogHelper(requireContext(), 2).showThrowableDialog(exception, null)
    }

    if (myContainerAccount.permission == PermissionV6.OWNER) {
        binding!!.ownerActionsView.visibility = View.VISIBLE
    } else {
        // Non-owners lose the first pager page, if there is one, and both action buttons.
        pagerAdapter.pages.apply {
            if (size > 0) {
                removeAt(0)
            }
        }

        binding!!.actionButton.visibility = View.GONE
        binding!!.secondaryActionButton.visibility = View.GONE

        binding!!.ownerActionsView.visibility = View.GONE
    }

    (binding!!.nameEditText as TextView).text = container.name

    // Falls back to the signed-in email when the container has none.
    val profile = Profiles.findProfile(container.email ?: MemoryStore.INSTANCE.EMAIL)
    binding!!.profileSelector.apply {
        this.profile = profile
        editable = false
    }

    recipientsFastAdapter = AdapterComposer.compose(listOf(recipientsHeaderSection, recipientsSection))
    val organizationProfile = Profiles.organizationProfile
    recipientsFastAdapter.c(RecipientClickListener(this))
    recipientsFastAdapter.c(RecipientActionListener(this, 1))

    (binding!!.recipientsRecyclerView as RecyclerExtView).apply {
        adapter = recipientsFastAdapter
        RecyclerViewHelper.setup(this)
    }

    binding!!.recipientsRecyclerView.layoutManager = LinearLayoutManager(context)

    (binding!!.actionButton as FloatingActionButton).setImageResource(
        if (organizationProfile == null) R.drawable.ic_float_action_new else R.drawable.ic_float_action_edit
    )

    update()
    // saveShare compares against these snapshots with hasChanged to decide which parts to send.
    containerState.setOriginal(container)
    itemsState.setOriginal(sharedData)
    recipientsState.setOriginal(recipients)

    sharedData = sharedData ?: SharedData()
    updateView()

    itemsFastAdapter.c(FolderItemClickListener(this))

    // Long-click on items is wired only for editors and owners.
    val allowedPermissions = listOf(PermissionV6.EDITOR, PermissionV6.OWNER)
    if (allowedPermissions.contains(myContainerAccount.permission)) {
        itemsFastAdapter.c(FolderItemLongClickListener(this))
    }
}
