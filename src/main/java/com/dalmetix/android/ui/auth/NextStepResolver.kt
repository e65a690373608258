/*
 * Asks the authenticator for the next authentication step, passing the activity and the database
 * helper, and returns that step to the caller.
 */
package com.dalmetix.android.ui.auth

import android.app.Activity

import com.dalmetix.android.ui.auth.model.AuthStep

import unnamed.DatabaseHelper

class NextStepResolver(private val authFlow: Authenticator, private val activity: Activity) {
    
    suspend fun run(): AuthStep {
        val databaseHelper = DatabaseHelper.getHelper()
        return authFlow.resolveNextStep(activity, databaseHelper)
    }
}
