/*
 * Looks up the subscription for the email in MemoryStore and returns its type, or an empty result
 * when no subscription exists; exceptions are not caught.
 */
package com.dalmetix.android.ui.main

import com.dalmetix.android.database.beans.SubscriptionType
import com.dalmetix.android.store.MemoryStore
import unnamed.ResultFactory
import unnamed.ResultSingle
import unnamed.SubscriptionBll as UserSubscriptionBll

val SubscriptionLookupLambda: (UserSubscriptionBll) -> ResultSingle<out SubscriptionType?> = { subscriptionBll ->
    val subscription = subscriptionBll.getSubscription(MemoryStore.EMAIL)
    if (subscription == null) ResultFactory.empty() else ResultFactory.just(subscription.subscriptionType)
}
