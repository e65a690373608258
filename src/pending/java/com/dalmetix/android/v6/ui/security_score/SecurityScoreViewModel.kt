package com.dalmetix.android.v6.ui.security_score

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmetix.android.ui.profile.core.Profile
import com.dalmetix.android.v6.domain.secure_item.SecureItemUseCase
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
import unnamed.toModel

class SecurityScoreViewModel : ViewModel() {
    lateinit var state: MutableStateFlow<SecurityScoreState>
    lateinit var secureItemRepository: SecureItemRepository
    lateinit var secureItemUseCase: SecureItemUseCase

    val securityScoreFlow: StateFlow<SecurityScoreState>
        get() = state.asStateFlow()

    private lateinit var calculationsUseCase: SecurityScoreCalculationsUseCase

    /**
     * Each call starts its own coroutine, so overlapping calls race and the last to finish sets
     * the state. On failure only the error field changes and the previous score values stay.
     */
    fun calculateSecurityScore(profile: Profile) {
        viewModelScope.launch {
            Logger.d("calculateSecurityScore: $profile")
            calculationsUseCase.calculate(profile).onFailure {
                state.value = state.value.copy(error = it)
            }.onSuccess { score ->
                state.value = state.value.copy(
                    securityScore = score.securityScore,
                    passwordsItems = score.passwordsItems,
                    strengthScore = score.strengthScore,
                    healthScore = score.healthScore,
                    passwordsReusedItems = score.passwordsReusedItems,
                    passwordGeneratorExampleItem = score.passwordGeneratorExampleItem,
                    reusedSecureItems = score.reusedSecureItems.map { toModel(it) },
                    similarSecureItems = score.similarSecureItems.map { toModel(it) },
                    weakSecureItems = score.weakSecureItems.map { toModel(it) },
                    oldSecureItems = score.oldSecureItems.map { toModel(it) },
                )
            }
        }
    }

    fun ignoreSecureItem(secureItemId: String, ignore: Boolean, profile: Profile) {
        viewModelScope.launch {
            // An unknown id ends here without touching the state or recalculating.
            val secureItemV6 = secureItemRepository.findById(secureItemId) ?: return@launch
            // With null content the flag is not set, but the item is still stamped and saved.
            secureItemV6.unprotectedContent?.setIgnored(ignore)

            secureItemV6.modifiedDate = DateTime.now().toDate()

            // The changes record gets the same modified date as the item, so the two agree.
            secureItemV6.changes = (secureItemV6.changes ?: SecureItemChanges()).also {
                it.setModifiedDate(secureItemV6.modifiedDate)
            }
            // The local save comes first; if the update fails it is only logged and the local save
            // stays.
            secureItemRepository.save(secureItemV6)
            secureItemUseCase.update(secureItemV6).onFailure { ExceptionLogger.log(it) }
            // update securityScore
            calculateSecurityScore(profile)
        }
    }
}
