/*
 * Returns a task bound to the given event that deactivates its secure item via SecureItemBll,
 * yielding an empty result on success or the DataException as an error.
 */
package com.dalmetix.android.ui.main

import com.dalmetix.android.database.DataException
import com.dalmetix.android.event.SecureItemDeleteEvent
import unnamed.ResultFactory
import unnamed.ResultSingle
import com.dalmetix.android.database.bll.SecureItemBll

fun secureItemDeleteLambda(event: SecureItemDeleteEvent): (SecureItemBll) -> ResultSingle<out Any?> =  { secureItemBll ->
    try {
        secureItemBll.deactivate(event.secureItem, false)
        ResultFactory.empty()
    } catch (e: DataException) {
        ResultFactory.error<Any?>(e)
    }
}
