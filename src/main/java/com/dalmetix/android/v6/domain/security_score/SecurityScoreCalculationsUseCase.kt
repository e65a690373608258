/*
 * Computes a security score from 0 to 100 over the stored secure items, optionally limited to one
 * profile, and keeps the last result in memory. calculate loads every item, returns the cached
 * score when nothing relevant changed, and otherwise runs the breach check. It then tallies
 * compromised, old, reused and weak items and turns the weighted counts into the score. Strengths
 * missing from items are computed from the decrypted password and written back through the
 * repository.
 */
package com.dalmetix.android.v6.domain.security_score

import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.profile.core.AllProfile
import com.dalmetix.android.ui.profile.core.Profile
import unnamed.Logger
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.mapper.item.SecureItemMapper
import com.dalmetix.android.v6.repository.SecureItemRepository
import org.joda.time.DateTime
import org.joda.time.Period

class SecurityScoreCalculationsUseCase(
    private val secureItemRepository: SecureItemRepository,
    private val securityScoreItemUseCase: SecurityScoreItemUseCase,
    private val breachCheckUseCase: CheckCompromisedUseCase,
    private val secureItemMapper: SecureItemMapper,
) {
    /**
     * The last result and the inputs it was computed for; calculate reads them before computing
     * and overwrites all four after each fresh calculation.
     */
    private var cachedScore: SecurityScore? = null
    private var cachedLastModified: Long? = null
    private var cachedProfileKey: Any? = null
    private var cachedIncludeIgnored: Boolean? = null

    suspend fun calculate(profile: Profile?, includeIgnoredItemsInCalculation: Boolean = false): Result<SecurityScore> =
        runCatching {
            Logger.debug("SecurityScoreCalculationsUseCase calculate")

            val items: List<SecureItemV6> = secureItemRepository.getAll()
            val lastModified: Long? = secureItemRepository.getLastModifiedDate()?.time
            // AllProfile and a null profile share the key null, so a cached result from one is
            // reused for the other.
            val profileKey: Any? = if (profile is AllProfile || profile == null) null else profile.name
            // A cached score is returned only while the repository's last-modified time, the
            // profile and the include-ignored flag match the ones stored with it, and two nulls
            // count as a match.
            cachedScore?.let { score ->
                if (cachedLastModified == lastModified && cachedProfileKey == profileKey &&
                    cachedIncludeIgnored == includeIgnoredItemsInCalculation) {
                    Logger.debug("SecurityScoreCalculationsUseCase, using cached calculation")
                    return@runCatching score
                }
            }

            // A failed breach check is only logged; scoring still runs on whatever compromised
            // flags the items already carry.
            breachCheckUseCase.check(items).onFailure { throwable ->
                Logger.logException(throwable)
            }

            var ignored = 0
            var compromised = 0
            var weak = 0
            var old = 0
            var reused = 0
            var total = 0
            val compromisedIds = mutableListOf<SecureItemV6>()
            val weakIds = mutableListOf<SecureItemV6>()
            val oldIds = mutableListOf<SecureItemV6>()
            val reusedIds = mutableListOf<SecureItemV6>()
            items.forEach { item ->
                if (profile is AllProfile || profile == null || (item.organization ?: MemoryStore.INSTANCE.EMAIL) == profile.name) {
                    // Ignored items still raise total and land in the id lists, but no counter
                    // except total is incremented for them.
                    val isIgnored = !includeIgnoredItemsInCalculation && item.unprotectedContent?.isIgnored() == true
                    if (!isIgnored) {
                        ++ignored
                    }
                    ++total

                    if (item.unprotectedContent?.isCompromised() == true) {
                        if (!isIgnored) {
                            ++compromised
                        }
                        compromisedIds += item
                    }

                    // 8766 hours is 365.25 days, so an item counts as old once its last change is
                    // more than a year in the past.
                    if (DateTime(item.unprotectedContent?.lastChanged).withPeriodAdded(Period.hours(8766), 1).isBeforeNow) {
                        if (!isIgnored) {
                            ++old
                        }
                        oldIds += item
                    }

                    if ((item.unprotectedContent?.reusedCount ?: 0) > 0) {
                        if (!isIgnored) {
                            ++reused
                        }
                        reusedIds += item
                    }

                    var strength = item.unprotectedContent?.strength
                    if (strength == null) {
                        // Without a stored strength or a decrypted password the item is left out
                        // of the weak check only; the earlier categories have already counted it.
                        val password = item.decryptedContent?.password ?: return@forEach
                        strength = securityScoreItemUseCase.calculateStrength(password)
                        Logger.debug("SecurityScoreCalculationsUseCase, calculate: strength is null for item ${item.itemId}, trying to calculate it")

                        // Store the strength and re-save each such item only once per process
                        if (item.itemId !in ignoredIds) {
                            with(item) {
                                unprotectedContent?.strength = strength
                                secureItemRepository.insertOrReplace(this)
                            }

                            ignoredIds += item.itemId
                        }
                    }
                    // A strength of 200 or less counts as weak.
                    if (strength!! <= 200) {
                        if (!isIgnored) {
                            ++weak
                        }
                        weakIds += item
                    }
                }
            }

            var score = 100
            // Example: total 5 with 1 weak, 1 compromised and 0 old gives 40 + 20 = 60, and (60 +
            // 4) / 5 = 12, so the score is 88. Each category count is at most total and each item
            // adds at most 100, so the score stays between 0 and 100. The reused count does not
            // lower the score.
            if (ignored != 0) {
                val max = 100
                val modifier = 20
                val percentWeccak = weak * 40
                val precentCompromized = compromised * modifier
                val precentMissing = old * 40
                val sum = percentWeccak + precentCompromized + precentMissing
                // weighted sum divided by the total item count, rounded up
                score = max - (sum + total - 1) / total
            }

            Logger.debug("SecurityScoreCalculationsUseCase, calculate: $score")
            // Caching happens only on success; an exception inside runCatching leaves the previous
            // cache in place.
            SecurityScore(score, ignored, compromised, weak, old, reused, compromisedIds, weakIds, oldIds, reusedIds).also { newValue ->
                cachedScore = newValue
                cachedLastModified = lastModified
                cachedProfileKey = profileKey
                cachedIncludeIgnored = includeIgnoredItemsInCalculation
            }
        }

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance and lasts for the whole
         * process.
         */
        private val ignoredIds = mutableListOf<String>()
    }
}
