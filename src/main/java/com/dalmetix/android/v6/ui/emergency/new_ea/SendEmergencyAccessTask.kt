/*
 * Runs the emergency-access send flow for the new-EA screen. It reads folders, items and options
 * from the fragment's arguments and views, then asks the view model to create the share. On
 * failure it shows an error dialog, and on success it posts change events; afterwards it closes
 * the loading dialog.
 */
package com.dalmetix.android.v6.ui.emergency.new_ea

import androidx.core.os.BundleCompat
import com.dalmetix.android.R
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.ui.dialog.rate.ShowRateDialogEvent
import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent
import com.dalmetix.android.ui.emergency.model.WaitingPeriod
import com.dalmetix.android.ui.share.model.SharedItems
import com.dalmetix.android.v6.domain.container.NoItemsInContainerException
import unnamed.DialogHelper2
import unnamed.EmergencyNewDataFragment
import unnamed.LoadingDialog

internal class SendEmergencyAccessTask(
    private val fragment: EmergencyNewDataFragment,
    private val recipientsEmails: List<String>?,
    private val dialog: LoadingDialog
) {

    suspend fun run() {
        val viewModel = fragment.viewModel
        val args = fragment.safeArguments

        val folders: List<Folder>? = BundleCompat.getParcelableArrayList(args, "keyFolders", Folder::class.java)

        val secureItems: List<SecureItem>? = BundleCompat.getParcelableArrayList(args, "keySecureItems", SecureItem::class.java)

        // All items are requested only when the extra checkbox is unchecked and auth is enabled in
        // authV6Store.
        val allItems = !fragment.binding!!.extraView.isChecked && fragment.authV6Store.isAuthEnabled

        val waitingPeriod = fragment.binding!!.labelView.selectedItem as WaitingPeriod

        // Specific secure items passed in means only those are shared
        val sharedItems = if (args.containsKey("keySecureItems")) SharedItems.INDIVIDUAL else SharedItems.FULL

        // Missing folder or item lists are passed as empty lists. recipientsEmails must be
        // non-null; otherwise this line throws and the loading dialog is never dismissed.
        val result = viewModel.createEa(folders.orEmpty(), secureItems.orEmpty(), allItems, recipientsEmails!!, waitingPeriod, sharedItems)
        result.exceptionOrNull()?.run {
            // An empty-container error shows the select-item message; every other error shows the
            // throwable itself.
            if (this is NoItemsInContainerException) {
                DialogHelper2(fragment.requireContext(), 2).showErrorDialog(fragment.getString(R.string.ShareSelectItem), null)
            } else {
                DialogHelper2(fragment.requireContext(), 2).showThrowableDialog(this, null)
            }
        }

        if (result.isSuccess) {
            fragment.bus.post(EmergencyChangedEvent())
            fragment.bus.postSticky(ShowRateDialogEvent())
        }

        dialog.dismiss()
    }

}
