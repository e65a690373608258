/*
 * Loads the subscription for the email held in MemoryStore and resolves its type's display name
 * with the activity's context.
 */
package com.dalmetix.android.ui.main

import com.dalmetix.android.store.MemoryStore
import unnamed.SecureDatabaseHelper as HelperSecure
import unnamed.SubscriptionBll as UserSubscriptionBll

private suspend fun loadDisplayName(activity: MainActivity): String? {
    val subscriptionBll = UserSubscriptionBll(HelperSecure.getInstance())
    val subscription = subscriptionBll.getSubscription(MemoryStore.EMAIL)
    // Null when there is no subscription or it has no type.
    return subscription?.subscriptionType?.getDisplayName(activity.context)
}
