package com.dalmetix.android.v6.domain.security_score

import com.dalmetix.android.v6.api.api.CompromisedApi
import com.dalmetix.android.v6.api.api.MultiSummaryRequest
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.repository.SecureItemRepository
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The breach check of the security score. Passwords are looked up by k-anonymity: only the first
 * [HASH_PREFIX] hex digits of each SHA-1 hash are sent, and the server answers with the suffixes
 * of the breached hashes under each prefix.
 */
class CheckCompromisedUseCase(
    private val compromisedApi: CompromisedApi,
    private val url: String,
    private val secureItemRepository: SecureItemRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    /** Marks each item whose password is breached as compromised, clears the mark on the others and saves the items whose mark changed. */
    suspend fun check(secureItems: List<SecureItemV6>): Result<Unit> = runCatching {
        val hashes = secureItems.mapNotNull { item -> item.decryptedContent?.password?.let { item to sha1(it) } }
        if (hashes.isEmpty()) return@runCatching
        val breached = fetch(hashes.map { it.second })
        hashes.forEach { (item, hash) ->
            val content = item.unprotectedContent ?: return@forEach
            val compromised = breached.isBreached(hash)
            if (content.isCompromised() != compromised) {
                content.setCompromised(compromised)
                secureItemRepository.insertOrReplace(item)
            }
        }
    }

    /** How many times the password's hash is listed as breached; 0 when it is not. */
    suspend fun countOccurrences(password: String): Result<Int> = runCatching {
        val hash = sha1(password)
        fetch(listOf(hash))[hash.take(HASH_PREFIX)].orEmpty().count { it.equals(hash.drop(HASH_PREFIX), ignoreCase = true) }
    }

    private suspend fun fetch(hashes: List<String>): Map<String, List<String>> = withContext(dispatcher) {
        compromisedApi.multiSummary(url, MultiSummaryRequest(HASH_PREFIX, hashes.map { it.take(HASH_PREFIX) }.distinct()))
    }

    private fun Map<String, List<String>>.isBreached(hash: String): Boolean =
        this[hash.take(HASH_PREFIX)].orEmpty().any { it.equals(hash.drop(HASH_PREFIX), ignoreCase = true) }

    private fun sha1(password: String): String =
        MessageDigest.getInstance("SHA-1").digest(password.toByteArray()).joinToString("") { "%02X".format(it) }

    companion object {
        const val HASH_PREFIX = 5
    }
}
