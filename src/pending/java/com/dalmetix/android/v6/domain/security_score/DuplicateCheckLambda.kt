/*
 * Finds secure items whose password is flagged as duplicated but no longer matches another cached
 * password, and clears that flag. The filtered list is built first. If the password cache in
 * SecureItemRepository is empty it is loaded, and across that suspension the scope and the list
 * are kept in fields while label moves to 1. Each flagged password is then counted against the
 * flattened cache. Every item found no longer duplicated has its local flag cleared and gets a
 * child coroutine that runs removeDuplicatedFlagOnApi.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalmetix.android.v6.domain.security_score

import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.repository.SecureItemRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.Logger

@DebugMetadata(
    className = "com.dalmetix.android.v6.domain.security_score.CheckPasswordIsStillDuplicatedUseCase\$check\$2\$1",
    sourceFile = "CheckPasswordIsStillDuplicatedUseCase.kt",
    lineNumbers = [32],
    methodName = "invokeSuspend",
)
private class DuplicateCheckLambda(
    private val secureItems: List<SecureItemV6>,
    private val owner: CheckPasswordIsStillDuplicatedUseCase,
    uc: Continuation<Any?>?,
) : SuspendLambda(2, uc), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * These fields have no initializer, so init sets them to null before create or invokeSuspend
     * fills them.
     */
    private var L1: Any?
    private var L2: Any?
    private var scope: Any?
    private var label: Int = 0

    init {
        this.scope = null
        this.L1 = null
        this.L2 = null
    }

    override fun invokeSuspend(_result: Result<Any?>): Any? {
        // scope is only set by create or saved before suspending, so an instance not started
        // through create or invoke fails this cast.
        val scope = this.scope as CoroutineScope
        val passwords: Map<String, List<String>>
        val result: List<SecureItemV6>
        when (this.label) {
            0 -> {
                // Items with no unprotected content, or whose flag is false, drop out; only items
                // marked duplicated right now are checked again.
                result = secureItems.filter { it.unprotectedContent?.isPasswordDuplicated() == true }
                passwords = SecureItemRepository.cache
                if (passwords.isEmpty()) {
                    this.scope = scope
                    this.L1 = result
                    this.L2 = passwords
                    this.label = 1
                    if (owner.secureItemRepository.loadCache(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> {
                // Rethrows a failure from loadCache. On success the cache is read again and the
                // saved list comes back from L1.
                _result.getOrThrow()
                passwords = SecureItemRepository.cache
                result = this.L1 as List<SecureItemV6>
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // All cache values are merged into one list, so {a=[x, y], b=[x]} becomes [x, y, x].
        val cachedPasswordList = passwords.values.flatten()

        result.forEach { secureItem ->
            val password = secureItem.getPassword() ?: return@forEach
            var cachedCount = 0
            cachedPasswordList.forEach { cachedPassword ->
                if (cachedPassword == password) {
                    cachedCount++
                }
            }
            // A count of 1 means the password appears once in the cache and 0 means not at all.
            // With [x, y, x], password y counts 1 and is unflagged, while x counts 2 and stays
            // flagged.
            if (cachedCount <= 1) {
                val secureItemUuid = secureItem.uuid
                val name = secureItem.decryptedContent?.getName()
                Logger.info("Found password that is not duplicated anymore for SI: $secureItemUuid: $name")
                secureItem.unprotectedContent?.setPasswordDuplicated(false)
                // Each cleared item gets its own launched coroutine; this body does not wait for
                // it and returns Unit right after the loop.
                scope.launch(block = DuplicateCheckStateLambda(owner, secureItem, null) as suspend CoroutineScope.() -> Unit)
            }
        }

        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val duplicateCheckLambda = DuplicateCheckLambda(secureItems, owner, completion as Continuation<Any?>)
        // The scope passed as value is kept so invokeSuspend can launch children into it.
        duplicateCheckLambda.scope = value
        return duplicateCheckLambda
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DuplicateCheckLambda).invokeSuspend(Result.success(Unit))
    }
}
