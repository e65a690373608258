/*
 * Observer for a Boolean result that opens the master password change screen with the stored flow
 * only when the result is true.
 */
package com.dalmetix.android.ui.main

import android.content.Context
import com.dalmetix.android.ui.changemasterpassword.ChangeMasterPasswordActivity
import com.dalmetix.android.ui.changemasterpassword.ChangeMasterPasswordActivity.Flow
import unnamed.ContextListObserver

class ChangePasswordCallback(private val flow: Flow, context: Context) : ContextListObserver<Boolean>(context) {

    override fun onSuccess(result: Boolean) {
        openChangePassword(result)
    }

    /**
     * Public, so it can also be called directly with a known flag, bypassing onSuccess; false does
     * nothing.
     */
    fun openChangePassword(needToShow: Boolean) {
        if (needToShow)
            ChangeMasterPasswordActivity.start(context(), flow)
    }
}
