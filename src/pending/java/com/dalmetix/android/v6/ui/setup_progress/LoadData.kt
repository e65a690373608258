/*
 * Fills the setup progress checklist from the signed-in account's getting-started settings, or
 * posts a completion event when those settings are absent.
 */
package com.dalmetix.android.v6.ui.setup_progress

import com.dalmetix.android.ui.setupprogress.event.SetupProgressCompleted
import unnamed.AuthV6Storage
import unnamed.EventDispatcher
import unnamed.Logger

suspend fun SetupProgressFragment.loadData() {
    val accountId = (authV6Store as AuthV6Storage).user?.id
    val gettingStarted = accountId?.let { settingAccountRepository.getAccountSettings(it)?.gettingStarted }
    // Null when there is no user, no account settings or no gettingStarted block, so the logged id
    // may be null.
    if (gettingStarted == null) {
        Logger.log("Getting started settings not found for account id: $accountId")
        EventDispatcher.getDefault().post(SetupProgressCompleted())
    } else {
        // Each flag sets one checklist view's checked state.
        binding.passwordView.setChecked(gettingStarted.password)
        binding.noteView.setChecked(gettingStarted.note)
        binding.identityView.setChecked(gettingStarted.identity)
        binding.emergencyView.setChecked(gettingStarted.emergency)
        binding.recoveryView.setChecked(gettingStarted.recovery)
    }
}
