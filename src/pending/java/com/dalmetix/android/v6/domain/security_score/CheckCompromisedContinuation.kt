/*
 * Keeps CheckCompromisedUseCase.check resumable. Each resume stores the incoming value in rc,
 * flags label and calls check again with this object, passing null as the other argument. A
 * suspension marker is handed back as is, and any other result is wrapped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalmetix.android.v6.domain.security_score

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "com.dalmetix.android.v6.domain.security_score.CheckCompromisedUseCase",
    sourceFile = "CheckCompromisedUseCase.kt",
    lineNumbers = [39],
    methodName = "check-gIAlu-s",
)
private class CheckCompromisedContinuation(
    private val owner: CheckCompromisedUseCase,
    uc: Continuation<Any?>?,
) : ContinuationImpl(uc) {
    @JvmField internal var L0: Any? = null
    @JvmField internal var L1: Any? = null
    @JvmField internal var L2: Any? = null
    @JvmField internal var L3: Any? = null
    @JvmField internal var rc: Any? = null
    @JvmField internal var label: Int = 0

    override fun invokeSuspend(_result: Result<Any?>): Any? {
        this.rc = _result.value
        // label keeps its step in the low bits, so for step 2 the stored value becomes
        // -2147483646.
        this.label = this.label or Integer.MIN_VALUE
        val destroyResult =  (owner.check(null, this ))
        // Returning the marker unchanged keeps the caller suspended until the next resume; only a
        // finished value reaches Result.success.
        if (destroyResult === COROUTINE_SUSPENDED) return destroyResult
        // wraps the raw value (success or failure) back into a Result
        return Result.success(destroyResult)
    }
}
