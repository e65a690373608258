/*
 * Runs containerDomain for the share's container and reads its result: a failure shows an error
 * dialog, a success posts a sticky ShareChangedEvent, and the given dialog is dismissed in both
 * cases.
 */
package com.dalmetix.android.v6.ui.sharing.fragment

import com.dalmetix.android.ui.share.event.ShareChangedEvent
import unnamed.LoadingDialog as AppDialog
import unnamed.ErrorDialogHelper

internal suspend fun ShareEditFragmentV6.deleteContainer(dialog: AppDialog) {
    containerDomain(containerId).apply {
        exceptionOrNull()?.let { throwable ->
            ErrorDialogHelper(requireContext(), 2).showThrowableDialog(throwable, null)
        }

        getOrNull()?.let {
            bus.postSticky(ShareChangedEvent())
        }
    }

    dialog.dismiss()
}
