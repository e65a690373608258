/*
 * Reads the account-updated flag and resets it when set, so true is returned once until the flag
 * is set again; any exception becomes an error result.
 */
package com.dalmetix.android.ui.main

import com.dalmetix.android.database.bll.KeyValueStore as KeyValueBll
import unnamed.ResultFactory
import unnamed.ResultSingle

val ShowAccountUpdatedPopupLambda: (KeyValueBll) -> ResultSingle<out Boolean> = { keyValueBll ->
    try {
        val shouldShow = keyValueBll.isAccountUpdated()
        if (shouldShow) {
            keyValueBll.resetAccountUpdated()
        }
        ResultFactory.just(shouldShow)
    } catch (e: Exception) {
        ResultFactory.error<Boolean>(e)
    }
}
