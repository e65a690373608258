/*
 * Records on the server when the reminder popup was last dismissed, if a user is stored; any
 * failure is only logged.
 */
package com.dalmetix.android.v6.ui.settings.recovery.popup

import com.dalmetix.android.v6.api.model.PatchAccountRequest
import unnamed.Logger
import unnamed.currentDate

internal suspend fun RecoveryKeyReminderPopup.onDismiss() {
    try {
        authV6Store.getUser()?.let {
            accountRepository.patchAccount(it.id, PatchAccountRequest(recoveryKeyLastPopupDate = currentDate()))
        }
    } catch (e: Exception) {
        Logger.log(e)
    }
}
