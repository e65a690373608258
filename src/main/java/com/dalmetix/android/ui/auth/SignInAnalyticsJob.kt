/*
 * Reports the signed-in user to Segment: it finds the subscription stored for the in-memory email,
 * reads its plan's display name, then aliases and identifies the user by email and attaches brand
 * and plan traits. If no subscription row matches that email, nothing is sent.
 */
package com.dalmetix.android.ui.auth

import android.content.Context

import com.dalmetix.android.database.beans.UserSubscription
import com.dalmetix.android.store.MemoryStore
import com.segment.analytics.Traits

import unnamed.Analytics2
import unnamed.AnalyticsTracker2
import unnamed.DatabaseHelper

class SignInAnalyticsJob(private val context: Context, private val analytics: Analytics2) {
    
    suspend fun run() {
        val dbHelper = DatabaseHelper.getHelper()
        val userSubscriptionDao = dbHelper.getDao(UserSubscription::class.java)
        val email = MemoryStore.EMAIL
        val userSubscription = userSubscriptionDao.queryBuilder().where().eq("email", email).queryForFirst() ?: return
        val displayName = userSubscription.getPlan().getDisplayName(context)
        
        // Identify the signed-in user with Segment
        val segment = (analytics as AnalyticsTracker2).segment
        segment.alias(email)
        segment.identify(email)
        val traits = Traits()
        traits.put("Brand", "pb")
        traits.put("plan", displayName)
        segment.identify(traits)
    }
}
