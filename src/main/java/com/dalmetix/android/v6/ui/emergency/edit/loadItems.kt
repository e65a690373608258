/*
 * Fetches the share recipient for the given id and stores it in the fragment's containerAccount.
 * It passes the recipient's status and waiting period to updateStatus, then shows that container's
 * secure items unless the account is the owner.
 */
package com.dalmetix.android.v6.ui.emergency.edit

import android.view.View
import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent
import com.dalmetix.android.v6.mapper.item.SecureItemMapper
import com.dalmetix.android.v6.repository.getSecureItemsByContainer
import unnamed.DialogHelper2
import unnamed.Logger2

internal suspend fun EmergencyEditFragmentV6.loadItems(containerAccountId: String) {
    try {
        containerAccount = containerAccountRepository.getShareRecipient(containerAccountId)
        val recipient = containerAccount
        // A missing recipient is logged and announced as a change event instead of being shown.
        if (recipient == null) {
            Logger2.logMessage("Receiver not found for container account id: $containerAccountId")
            bus.post(EmergencyChangedEvent())
            return
        }
        updateStatus(recipient.status, recipient.waitingPeriod?.mapToV5())
        val containerId = recipient.containerId
        // Owners see the empty layout instead of a list, and no items are fetched for them.
        if (recipient.isOwner) {
            binding!!.recyclerView.visibility = View.GONE
            binding!!.emptyLayout.visibility = View.VISIBLE
            return
        }
        binding!!.recyclerView.visibility = View.VISIBLE
        binding!!.emptyLayout.visibility = View.GONE
        val secureItemEntities = secureItemRepository.getSecureItemsByContainer(containerId)
        // Entities for which the mapper returns null are dropped from the list.
        val items = secureItemEntities.mapNotNull { SecureItemMapper.mapToV5(it) }
        showItems(items)
    } catch (error: Exception) {
        Logger2.logException(error)
        DialogHelper2(requireContext(), 2).showThrowableDialog(error, null)
    }
}
