/*
 * Saves the progress of GetSecureItemsByPackageNameUseCase.load while it is suspended: on each
 * resume invokeSuspend stores the result, marks label and re-enters load with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalmetix.android.v6.domain.secure_item

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "com.dalmetix.android.v6.domain.secure_item.GetSecureItemsByPackageNameUseCase",
    sourceFile = "GetSecureItemsByPackageNameUseCase.kt",
    lineNumbers = [53],
    methodName = "load",
)
private class LoadContinuation(
    private val owner: GetSecureItemsByPackageNameUseCase,
    uc: Continuation<Any?>?,
) : ContinuationImpl(uc) {
    @JvmField internal var L0: Any? = null
    @JvmField internal var L1: Any? = null
    @JvmField internal var L2: Any? = null
    @JvmField internal var L3: Any? = null
    @JvmField internal var L4: Any? = null
    @JvmField internal var L5: Any? = null
    @JvmField internal var rc: Any? = null
    @JvmField internal var label: Int = 0

    override fun invokeSuspend(_result: Result<Any?>): Any? {
        // rc keeps the raw content of the Result, which is the value itself on success or the
        // failure wrapper holding the exception otherwise.
        this.rc = _result.value
        this.label = this.label or Integer.MIN_VALUE
        return owner.load(null, this)
    }
}
