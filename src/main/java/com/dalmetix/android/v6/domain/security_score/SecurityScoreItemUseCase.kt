/*
 * Builds a security result for one item's password from its strength, whether two or more cached
 * passwords equal it, and an occurrence count from the injected counter. The two computations run
 * concurrently, with strength on the injected dispatcher, and both are awaited before the result
 * is built, so either failure makes the whole Result fail.
 */
package com.dalmetix.android.v6.domain.security_score

import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.repository.SecureItemRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.Logger
import unnamed.PasswordStrengthEvaluator
import unnamed.SecurityScoreItemResult
import java.util.Date

@Suppress("BlockingMethodInNonBlockingContext")
class SecurityScoreItemUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val secureItemRepository: SecureItemRepository,
    private val occurrenceCounter: CheckCompromisedUseCase
) {

    suspend fun calculate(secureItemV6: SecureItemV6): Result<SecurityScoreItemResult?> = runCatching {
        coroutineScope {
            Logger.log("SecurityScoreItemUseCase, calculateItem: " + secureItemV6.decryptedContent?.name)

            val passwordCache = SecureItemRepository.passwordCache
            if (passwordCache.isEmpty()) {
                secureItemRepository.loadPasswordCache()
            }

            // An item without a password yields a successful null result and starts no sub-tasks.
            val password = secureItemV6.decryptedContent?.password ?: return@coroutineScope null
            val strength = async { runCatching { withContext(dispatcher) {
                calculateStrength(password)
            } } }
            // Each sub-task wraps its own failure, so getOrThrow rethrows it into the outer
            // runCatching.
            val occurrences = async { runCatching { occurrenceCounter.countOccurrences(password).getOrThrow() } }

            SecurityScoreItemResult(
                strength = strength.await().getOrThrow(),
                isReused = passwordCache.values.count { it == password } > 1,
                occurrences = occurrences.await().getOrThrow(),
                isIgnored = secureItemV6.unprotectedContent?.isIgnored() ?: false,
                scanDate = Date(),
                scanPasswordDate = secureItemV6.unprotectedContent?.lastChanged ?: secureItemV6.modified
            )
        }
    }

    /**
     * The evaluator's score is scaled by 100, so a score of 3 becomes 300.
     */
    fun calculateStrength(password: String): Int =
        PasswordStrengthEvaluator().apply { evaluate(password) }.strength.score.times(100)
}
