/*
 * Handles the confirm button of two share screens, with the constructor's action choosing which
 * one: 0 treats the owner as a ShareAddFoldersFragment, and any other value treats it as a
 * ShareEditFragment. Each path checks the user's input first and returns early with a toast or
 * dialog when it fails. Only when every check passes does it show a progress dialog and launch the
 * owner's suspend save method in the owner's view lifecycle scope.
 */
package com.dalmetix.android.ui.share

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.dalmetix.android.R
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.ui.share.event.ShareChangedEvent
import com.dalmetix.android.ui.share.item.TreeItemFolder
import kotlinx.coroutines.launch
import unnamed.AlertDialogBuilder
import unnamed.DeleteShareListener
import unnamed.DialogHelper2
import unnamed.LoadingDialog
import unnamed.ProgressDialogFragment
import unnamed.ToolbarFragment

/**
 * The owner is cast to the fragment type that the action implies, so passing a mismatched pair
 * throws ClassCastException on the first click.
 */
class ShareClickListener(val owner: ToolbarFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val addFolderFragment = owner as ShareAddFoldersFragment
                var selectedFolder: Folder? = null
                val selectedItems = addFolderFragment.selectExtension.selectedItems
                // Every selected item must be a TreeItemFolder. At most one of them may report
                // isSelected, and a second selected folder throws instead of being ignored.
                for (itemAdapter in selectedItems) {
                    val folderItem = itemAdapter as TreeItemFolder
                    if (folderItem.isSelected) {
                        if (selectedFolder != null) {
                            throw RuntimeException("User cannot select more than one folder")
                        }
                        selectedFolder = folderItem.base as Folder
                    }
                }

                // With nothing selected, the user only sees a toast and no dialog or save starts.
                if (selectedFolder == null) {
                    Toast.makeText(addFolderFragment.context, R.string.ShareSelectItem, Toast.LENGTH_SHORT).show()
                    return
                }

                // The row whose id equals the NoFolder string is a placeholder, so a new Folder
                // built from the batch's share group is saved in its place.
                if (selectedFolder.id == addFolderFragment.getString(R.string.NoFolder)) {
                    selectedFolder = Folder(addFolderFragment.shareBatch.shareGroup)
                }

                val fragmentManager = addFolderFragment.requireActivity().supportFragmentManager
                val message = addFolderFragment.getText(R.string.SavingData)
                // Show the progress dialog only once
                if (fragmentManager.findFragmentByTag("tagDialogProgress") == null) {
                    val progressDialog = ProgressDialogFragment()
                    val arguments = Bundle()
                    arguments.putString("keyMessage", message.toString())
                    progressDialog.arguments = arguments
                    progressDialog.showAllowingStateLoss(fragmentManager, "tagDialogProgress")
                }
                // Launching in the view lifecycle scope cancels the save if the fragment's view is
                // destroyed first.
                addFolderFragment.viewLifecycleOwner.lifecycleScope.launch {
                    addFolderFragment.onClickButtonAction(selectedFolder)
                }
            }
            else -> {
                val shareEditFragment = owner as ShareEditFragment
                // An empty share name moves the pager back to its first page before the error
                // dialog is shown, and nothing is saved.
                if (shareEditFragment.binding!!.shareNameInput.text.length == 0) {
                    if (shareEditFragment.binding!!.pager.currentItem != 0) {
                        shareEditFragment.binding!!.pager.currentItem = 0
                    }
                    DialogHelper2(
                        shareEditFragment.requireContext(),
                        2
                    ).showErrorDialog(shareEditFragment.getString(R.string.FillOneOfRequiredFields), null)
                    return
                }

                // A share without content or without recipients can only be deleted
                if ((shareEditFragment.sharedData!!.secureItems.isEmpty() &&
                        shareEditFragment.sharedData!!.folders.isEmpty()) ||
                    shareEditFragment.shareBatch.getShareRecipients(true).isEmpty()
                ) {
                    // The user is offered deletion through DeleteShareListener or cancel, and the
                    // share is never saved from here.
                    AlertDialogBuilder(shareEditFragment.requireContext())
                        .n(R.string.DeleteSecureItemHeader)
                        .e(R.string.ShareEmptyBody)
                        .k(R.string.Delete, DeleteShareListener(shareEditFragment, 1))
                        .g(R.string.Cancel, null)
                        .show()
                    return
                }

                // If validation fails, a sticky ShareChangedEvent is posted so subscribers,
                // including ones registered later, can react, and no dialog is shown.
                if (!shareEditFragment.validate()) {
                    shareEditFragment.getBus().postSticky(ShareChangedEvent())
                    return
                }

                // The same LoadingDialog instance is handed to saveShare.
                val loadingDialog = LoadingDialog(shareEditFragment)
                loadingDialog.show(shareEditFragment.getString(R.string.SavingData))
                shareEditFragment.viewLifecycleOwner.lifecycleScope.launch {
                    shareEditFragment.saveShare(loadingDialog)
                }
            }
        }
    }
}
