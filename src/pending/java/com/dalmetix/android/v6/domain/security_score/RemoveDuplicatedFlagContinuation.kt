/*
 * Serves as the continuation for CheckPasswordIsStillDuplicatedUseCase.removeDuplicatedFlagOnApi.
 * It records each resumed value in rc, sets the sign bit of label while keeping the step, and
 * re-enters that method with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalmetix.android.v6.domain.security_score

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "com.dalmetix.android.v6.domain.security_score.CheckPasswordIsStillDuplicatedUseCase",
    sourceFile = "CheckPasswordIsStillDuplicatedUseCase.kt",
    lineNumbers = [60, 61],
    methodName = "removeDuplicatedFlagOnApi",
)
private class RemoveDuplicatedFlagContinuation(
    private val owner: CheckPasswordIsStillDuplicatedUseCase,
    uc: Continuation<Any?>?,
) : ContinuationImpl(uc) {
    @JvmField internal var L0: Any? = null
    @JvmField internal var L1: Any? = null
    @JvmField internal var I0: Int = 0
    @JvmField internal var rc: Any? = null
    @JvmField internal var label: Int = 0

    override fun invokeSuspend(_result: Result<Any?>): Any? {
        this.rc = _result.value
        this.label = this.label or Integer.MIN_VALUE
        // The item argument is null on re-entry; the result or the suspension marker is passed
        // back unchanged.
        return owner.removeDuplicatedFlagOnApi(null, this)
    }
}
