/*
 * On a subscription type result, shows the turn-on-premium dialog only for FREE or PREMIUM_TRIAL,
 * and only once the activity reports isCreateReady.
 */
package com.dalmetix.android.ui.main

import android.content.Context
import com.dalmetix.android.database.beans.SubscriptionType
import com.dalmetix.android.ui.billing.TurnOnPremiumDialogFragment
import unnamed.ContextListObserver

class SubscriptionCallback(
    private val activity: MainActivity,
    context: Context
) : ContextListObserver<SubscriptionType>(context) {

    override fun onSuccess(result: SubscriptionType) {
        // A result that arrives before the activity is ready is ignored.
        if (!activity.isCreateReady) return

        if (result == SubscriptionType.FREE || result == SubscriptionType.PREMIUM_TRIAL) {
            TurnOnPremiumDialogFragment.show(activity.supportFragmentManager)
        }
    }
}
