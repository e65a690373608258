/*
 * Turns a sharing policy status into an action: ENABLED posts a ShareNewEvent on the default event
 * bus, CONTROLLED_BY_POLICY posts it only when the policy is unlocked, FEATURE_NOT_ALLOWED shows
 * the feature-not-allowed dialog, and any other status does nothing.
 */
package com.dalmetix.android.ui.main

import android.content.Context
import com.dalmetix.android.R
import com.dalmetix.android.event.ShareNewEvent
import com.dalmetix.android.policy.base.PolicyFeatureStatus
import unnamed.ContextListObserver
import unnamed.EventBusWrapper
import unnamed.FeatureNotAllowedDialog
import unnamed.MessageDialog
import unnamed.PolicyChecker as SharingPolicy

class PolicyShareCallback(
    private val policy: SharingPolicy,
    private val activity: MainActivity,
    context: Context
) : ContextListObserver<PolicyFeatureStatus>(context) {

    override fun onSuccess(result: PolicyFeatureStatus) {
        when (result) {
            PolicyFeatureStatus.ENABLED -> EventBusWrapper.getDefault().post(ShareNewEvent())
            PolicyFeatureStatus.CONTROLLED_BY_POLICY -> {
                // A locked policy shows the managed-setting message instead of posting the share
                // event.
                if (policy.isLocked()) MessageDialog(context()).show(activity.getString(R.string.ManagedSetting))
                else EventBusWrapper.getDefault().post(ShareNewEvent())
            }
            // The dialog is shown with this observer's context, not the activity.
            PolicyFeatureStatus.FEATURE_NOT_ALLOWED -> FeatureNotAllowedDialog().show(context())
            else -> {}
        }
    }
}
