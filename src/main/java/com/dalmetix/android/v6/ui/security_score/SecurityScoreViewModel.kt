/*
 * Computes a security score for a profile, or for null, through the calculations use case and
 * publishes the result or the failure by copying it into one shared state flow. It also reloads a
 * stored item for display, and marks an item ignored, saves it and recomputes the score. The
 * public lateinit fields must be assigned before any method reads them, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.dalmetix.android.v6.ui.security_score

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmetix.android.ui.profile.core.Profile
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.v6.domain.secure_item.UpdateSecureItemUseCase
import com.dalmetix.android.v6.domain.security_score.SecurityScoreCalculationsUseCase
import com.dalmetix.android.v6.model.changes.SecureItemChanges
import com.dalmetix.android.v6.repository.SecureItemRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import unnamed.ExceptionLogger
import unnamed.Logger
import unnamed.SecurityScoreState
import com.dalmetix.android.v6.mapper.item.SecureItemMapper.Companion.mapToV5 as toModel

class SecurityScoreViewModel : ViewModel() {
    /**
     * Every write copies the current value, so fields a write does not name keep their old values;
     * a failed calculation sets only error and leaves the last score shown.
     */
    lateinit var state: MutableStateFlow<SecurityScoreState>
    lateinit var secureItemRepository: SecureItemRepository
    lateinit var secureItemUseCase: UpdateSecureItemUseCase

    val securityScoreFlow: StateFlow<SecurityScoreState>
        get() = state.asStateFlow()

    private lateinit var calculationsUseCase: SecurityScoreCalculationsUseCase

    fun calculateSecurityScore(profile: Profile?) {
        viewModelScope.launch {
            Logger.d("calculateSecurityScore: $profile")
            // mapNotNull drops any item the mapper turns into null, so a list can be shorter than
            // its matching count.
            calculationsUseCase.calculate(profile).onFailure {
                state.value = state.value.copy(error = it)
            }.onSuccess { score ->
                state.value = state.value.copy(
                    securityScore = score.score,
                    passwordsItems = score.counted,
                    compromisedItems = score.compromised,
                    weakItems = score.weak,
                    oldItems = score.old,
                    passwordsReusedItems = score.reused,
                    reusedSecureItems = score.reusedItems.mapNotNull { toModel(it) },
                    compromisedSecureItems = score.compromisedItems.mapNotNull { toModel(it) },
                    weakSecureItems = score.weakItems.mapNotNull { toModel(it) },
                    oldSecureItems = score.oldItems.mapNotNull { toModel(it) },
                )
            }
        }
    }

    /** The item as stored now, for a row that may show an older copy; the row's copy when it is gone. */
    suspend fun fillSecureItem(secureItem: SecureItem): SecureItem =
        secureItemRepository.get(secureItem.id)?.let { toModel(it) } ?: secureItem

    /**
     * Returns quietly when no item has this id; the ignore flag is set only when the item has
     * unprotected content.
     */
    fun ignoreSecureItem(secureItemId: String, ignore: Boolean, profile: Profile) {
        viewModelScope.launch {
            val secureItemV6 = secureItemRepository.get(secureItemId) ?: return@launch
            secureItemV6.unprotectedContent?.setIgnored(ignore)

            secureItemV6.modified = DateTime.now().toDate()

            // The changes object is created when absent and gets the same modified date, so both
            // timestamps agree.
            secureItemV6.changes = (secureItemV6.changes ?: SecureItemChanges()).also {
                it.setModifiedDate(secureItemV6.modified)
            }
            // The item is saved locally first; a failed update is only logged, and the score is
            // recalculated either way in a new coroutine.
            secureItemRepository.insertOrReplace(secureItemV6)
            secureItemUseCase.update(secureItemV6).onFailure { ExceptionLogger.log(it) }
            // update securityScore
            calculateSecurityScore(profile)
        }
    }
}
