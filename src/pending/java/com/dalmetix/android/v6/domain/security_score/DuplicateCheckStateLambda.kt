/*
 * Runs removeDuplicatedFlagOnApi for one secure item as a launched child coroutine. Step 0 starts
 * the call and step 1 is the resumption after it has suspended. create builds a fresh copy for
 * each run, and invoke starts that copy with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalmetix.android.v6.domain.security_score

import com.dalmetix.android.v6.database.model.SecureItemV6
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    className = "com.dalmetix.android.v6.domain.security_score.CheckPasswordIsStillDuplicatedUseCase\$check\$2\$1\$1\$1",
    sourceFile = "CheckPasswordIsStillDuplicatedUseCase.kt",
    lineNumbers = [42],
    methodName = "invokeSuspend",
)
private class DuplicateCheckStateLambda(
    private val owner: CheckPasswordIsStillDuplicatedUseCase,
    private val secureItem: SecureItemV6,
    uc: Continuation<Any?>?,
) : SuspendLambda(2, uc), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label: Int = 0

    override fun invokeSuspend(_result: Result<Any?>): Any? {
        return when (this.label) {
            0 -> {
                // label is advanced before the call so that, if the call suspends, the later
                // resume enters branch 1 instead of starting the call again; a call that finishes
                // at once just yields Unit.
                this.label = 1
                if (owner.removeDuplicatedFlagOnApi(secureItem, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                } else Unit
            }
            // Resumed after removeDuplicatedFlagOnApi has finished; only a failure is left to rethrow.
            1 -> {
                _result.getOrThrow()
                Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    /**
     * The scope value is not used; only the owner and the item are carried into the new copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DuplicateCheckStateLambda(owner, secureItem, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DuplicateCheckStateLambda).invokeSuspend(Result.success(Unit))
    }
}
