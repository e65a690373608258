/*
 * Carries GetContainerUseCase.getWorkContainer across suspensions: invokeSuspend records the
 * resumed value in rc, sets the sign bit of label and calls getWorkContainer again with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalmetix.android.v6.domain.container

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "com.dalmetix.android.v6.domain.container.GetContainerUseCase",
    sourceFile = "GetContainerUseCase.kt",
    lineNumbers = [43],
    methodName = "getWorkContainer",
)
private class GetWorkContainerContinuation(
    private val owner: GetContainerUseCase,
    uc: Continuation<Any?>?,
) : ContinuationImpl(uc) {
    @JvmField internal var L0: Any? = null
    @JvmField internal var rc: Any? = null
    @JvmField internal var label: Int = 0

    override fun invokeSuspend(_result: Result<Any?>): Any? {
        this.rc = _result.value
        this.label = this.label or Integer.MIN_VALUE
        // The first argument is null and this object is the continuation; whatever the call
        // returns, a suspension marker included, goes straight back to the caller.
        return owner.getWorkContainer(null, this)
    }
}
