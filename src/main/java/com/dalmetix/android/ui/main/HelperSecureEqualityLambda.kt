/*
 * Compares the helper's freshly calculated hash with its stored lastStatus and returns whether
 * they match; any exception becomes an error result.
 */
package com.dalmetix.android.ui.main

import unnamed.SecureDatabaseHelper as HelperSecure
import unnamed.ResultFactory
import unnamed.ResultSingle

val HelperSecureEqualityLambda: (HelperSecure) -> ResultSingle<out Boolean> = { helperSecure ->
    try {
        ResultFactory.just(helperSecure.calculateHash() == helperSecure.lastStatus)
    } catch (e: Exception) {
        ResultFactory.error<Boolean>(e)
    }
}
