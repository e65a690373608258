package com.dalmetix.android.ui.main

import com.dalmetix.android.store.MemoryStore
import unnamed.HelperSecure
import unnamed.UserSubscriptionBll

private suspend fun loadDisplayName(activity: MainActivity): String? {
    val subscriptionBll = UserSubscriptionBll(HelperSecure.getInstance())
    val subscription = subscriptionBll.getUserSubscription(MemoryStore.EMAIL)
    // Null when no subscription is stored for the current email.
    return subscription?.getDisplayName(activity.context)
}
