/*
 * Resends the invitation for a container account, shows any failure in a dialog, then dismisses
 * the caller's progress dialog; success posts no event.
 */
package com.dalmetix.android.v6.ui.emergency.edit

import unnamed.DialogHelper2
import unnamed.ProgressDialogHelper

internal suspend fun EmergencyEditFragmentV6.sendInvitation(containerAccountId: String, progress: ProgressDialogHelper) {
    val result = notificationRepository.resendViaApi(containerAccountId)
    result.exceptionOrNull()?.let { DialogHelper2(requireContext(), 2).showThrowableDialog(it, null) }
    progress.dismiss()
}
