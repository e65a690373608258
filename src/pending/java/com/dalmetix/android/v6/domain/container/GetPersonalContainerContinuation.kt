/*
 * Holds the suspended state of GetContainerUseCase.getPersonalContainer between resumptions: each
 * resume stores the delivered value in rc, flags label, and re-enters getPersonalContainer with
 * this object so that method goes on from where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalmetix.android.v6.domain.container

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "com.dalmetix.android.v6.domain.container.GetContainerUseCase",
    sourceFile = "GetContainerUseCase.kt",
    lineNumbers = [21, 32],
    methodName = "getPersonalContainer",
)
private class GetPersonalContainerContinuation(
    private val owner: GetContainerUseCase,
    uc: Continuation<Any?>?,
) : ContinuationImpl(uc) {
    @JvmField internal var L0: Any? = null
    @JvmField internal var L1: Any? = null
    @JvmField internal var rc: Any? = null
    @JvmField internal var label: Int = 0

    override fun invokeSuspend(_result: Result<Any?>): Any? {
        this.rc = _result.value
        // Keeps the step number in the low bits and sets the sign bit, so 1 becomes -2147483647.
        this.label = this.label or Integer.MIN_VALUE
        return owner.getPersonalContainer(this)
    }
}
