/*
 * Decides how to share the secure item carried by the event from the sharing policy status. Unlike
 * PolicyShareCallback, which posts a ShareNewEvent, this starts ShareNewActivity directly with the
 * item. ENABLED and an unlocked CONTROLLED_BY_POLICY both open the share screen, a locked one
 * shows the managed-setting message, FEATURE_NOT_ALLOWED shows its dialog, and any other status
 * does nothing.
 */
package com.dalmetix.android.ui.main

import android.content.Context
import com.dalmetix.android.R
import com.dalmetix.android.event.ShareSecureItemEvent
import com.dalmetix.android.policy.base.PolicyFeatureStatus
import com.dalmetix.android.ui.share.ShareNewActivity
import unnamed.ContextListObserver
import unnamed.FeatureNotAllowedDialog
import unnamed.MessageDialog
import unnamed.PolicyChecker as SharingPolicy

class SharePolicyCallback(
    private val policy: SharingPolicy,
    private val activity: MainActivity,
    private val event: ShareSecureItemEvent,
    context: Context
) : ContextListObserver<PolicyFeatureStatus>(context) {

    override fun onSuccess(result: PolicyFeatureStatus) {
        when (result) {
            PolicyFeatureStatus.CONTROLLED_BY_POLICY -> {
                // A locked policy shows the managed-setting message; an unlocked one shares the item.
                if (policy.isLocked())
                    MessageDialog(context()).show(activity.getString(R.string.ManagedSetting))
                else
                    ShareNewActivity.start(activity, event.secureItem)
            }
            // The dialog uses this observer's context, while the share screen is started from the
            // activity.
            PolicyFeatureStatus.FEATURE_NOT_ALLOWED -> FeatureNotAllowedDialog().show(context())
            // Same action as the unlocked CONTROLLED_BY_POLICY case.
            PolicyFeatureStatus.ENABLED -> ShareNewActivity.start(activity, event.secureItem)
            else -> {}
        }
    }
}
