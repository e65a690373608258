/*
 * Acts on the two-step verification setup wizard mode: SKIP does nothing, and any other value
 * starts the setup screen, forced only for START_FORCE.
 */
package com.dalmetix.android.ui.main

import android.content.Context
import com.dalmetix.android.policy.policyfeature.TwoStepVerificationPolicy.SetupWizard
import com.dalmetix.android.ui.twostepverification.TwoStepVerificationActivity
import unnamed.ContextListObserver

class TwoStepVerificationCallback(context: Context) : ContextListObserver<SetupWizard>(context) {

    override fun onSuccess(setupWizard: SetupWizard) {
        if (setupWizard == SetupWizard.SKIP) return

        TwoStepVerificationActivity.start(context(), setupWizard == SetupWizard.START_FORCE)
    }
}
