/*
 * Acts as the continuation of CheckPasswordIsStillDuplicatedUseCase.check so that method can pause
 * and pick up again. The resumed value goes into rc, label is flagged and check is entered again
 * with this object. A suspension marker passes through, and any finished value is wrapped in a
 * successful Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalmetix.android.v6.domain.security_score

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "com.dalmetix.android.v6.domain.security_score.CheckPasswordIsStillDuplicatedUseCase",
    sourceFile = "CheckPasswordIsStillDuplicatedUseCase.kt",
    lineNumbers = [26],
    methodName = "check-gIAlu-s",
)
private class CheckPasswordIsStillDuplicatedContinuation(
    private val owner: CheckPasswordIsStillDuplicatedUseCase,
    uc: Continuation<Any?>?,
) : ContinuationImpl(uc) {
    @JvmField internal var L0: Any? = null
    @JvmField internal var L1: Any? = null
    @JvmField internal var I0: Int = 0
    @JvmField internal var rc: Any? = null
    @JvmField internal var label: Int = 0

    override fun invokeSuspend(_result: Result<Any?>): Any? {
        // On failure rc holds the failure wrapper from the standard library rather than the
        // exception itself.
        this.rc = _result.value
        this.label = this.label or Integer.MIN_VALUE
        val destroyResult =  (owner.check(null, this ))
        // Passing the marker through unchanged keeps the caller suspended until the next resume.
        if (destroyResult === COROUTINE_SUSPENDED) return destroyResult
        // wraps the raw value (success or failure) back into a Result
        return Result.success(destroyResult)
    }
}
