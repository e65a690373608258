/*
 * Deletes the fragment's current container, shows any failure in a dialog and posts an
 * EmergencyChangedEvent on success.
 */
package com.dalmetix.android.v6.ui.emergency.edit

import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent
import unnamed.DialogHelper2
import unnamed.ProgressDialogHelper

internal suspend fun EmergencyEditFragmentV6.deleteContainer(progress: ProgressDialogHelper) {
    val result = deleteContainerUseCase(containerAccount!!.containerId)
    result.exceptionOrNull()?.let { DialogHelper2(requireContext(), 2).showThrowableDialog(it, null) }
    if (result.isSuccess) {
        bus.post(EmergencyChangedEvent())
    }
    // The caller's progress dialog is dismissed in either case.
    progress.dismiss()
}
