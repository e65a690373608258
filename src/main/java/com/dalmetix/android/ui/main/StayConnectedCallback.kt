/*
 * Observer that starts the sign-up stay-connected screen with its context when the Boolean result
 * is true and does nothing when false.
 */
package com.dalmetix.android.ui.main

import android.content.Context
import com.dalmetix.android.ui.auth.activity.SignUpStayConnectedActivity
import unnamed.ContextListObserver

class StayConnectedCallback(context: Context) : ContextListObserver<Boolean>(context) {

    override fun onSuccess(result: Boolean) {
        openStayConnected(result)
    }

    fun openStayConnected(needToShow: Boolean) {
        if (needToShow) SignUpStayConnectedActivity.start(context())
    }
}
