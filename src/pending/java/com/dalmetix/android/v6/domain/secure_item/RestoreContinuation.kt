/*
 * Lets RestoreSecureItemUseCase.restore suspend and resume. The int and object fields are declared
 * for restore to use, and invokeSuspend stores the resumed value, flags label and re-enters
 * restore with this object. It then either hands back the suspension marker or wraps the finished
 * value in a successful Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalmetix.android.v6.domain.secure_item

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "com.dalmetix.android.v6.domain.secure_item.RestoreSecureItemUseCase",
    sourceFile = "RestoreSecureItemUseCase.kt",
    lineNumbers = [22, 39, 45, 50],
    methodName = "restore-gIAlu-s",
)
private class RestoreContinuation(
    private val owner: RestoreSecureItemUseCase,
    uc: Continuation<Any?>?,
) : ContinuationImpl(uc) {
    @JvmField internal var I0: Int = 0
    @JvmField internal var I1: Int = 0
    @JvmField internal var I2: Int = 0
    @JvmField internal var L0: Any? = null
    @JvmField internal var L1: Any? = null
    @JvmField internal var L10: Any? = null
    @JvmField internal var L2: Any? = null
    @JvmField internal var L3: Any? = null
    @JvmField internal var L4: Any? = null
    @JvmField internal var L5: Any? = null
    @JvmField internal var L6: Any? = null
    @JvmField internal var L7: Any? = null
    @JvmField internal var L8: Any? = null
    @JvmField internal var L9: Any? = null
    @JvmField internal var rc: Any? = null
    @JvmField internal var label: Int = 0

    override fun invokeSuspend(_result: Result<Any?>): Any? {
        this.rc = _result.value
        // Setting the sign bit leaves the step number intact in the lower bits, so 3 becomes
        // -2147483645.
        this.label = this.label or Integer.MIN_VALUE
        val destroyResult =  (owner.restore(null, this ))
        // This compares identity with the marker: when restore suspends again, the marker must
        // reach the caller unwrapped so it can be resumed later.
        if (destroyResult === COROUTINE_SUSPENDED) return destroyResult
        // wraps the raw value (success or failure) back into a Result
        return Result.success(destroyResult)
    }
}
