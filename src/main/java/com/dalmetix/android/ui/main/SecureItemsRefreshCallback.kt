/*
 * On completion, reloads the activity's secure items first and then posts a
 * SecureItemsRefreshEvent as a sticky event.
 */
package com.dalmetix.android.ui.main

import com.dalmetix.android.event.SecureItemsRefreshEvent
import unnamed.ContextCompletableObserver
import unnamed.EventBusWrapper

class SecureItemsRefreshCallback(private val activity: MainActivity) : ContextCompletableObserver(activity) {

    override fun onComplete() {
        activity.refreshSecureItems()
        EventBusWrapper.getDefault().postSticky(SecureItemsRefreshEvent())
    }
}
