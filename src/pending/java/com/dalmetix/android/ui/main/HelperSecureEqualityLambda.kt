package com.dalmetix.android.ui.main

import unnamed.HelperSecure
import unnamed.ResultFactory
import unnamed.ResultSingle

val HelperSecureEqualityLambda: (HelperSecure) -> ResultSingle<out Boolean> = { helperSecure ->
    try {
        // A failure in either read becomes an error result, not false.
        ResultFactory.just(helperSecure.currentValue() == helperSecure.storedValue())
    } catch (e: Exception) {
        ResultFactory.error<Boolean>(e)
    }
}
