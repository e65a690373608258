package com.dalmetix.android.v6.ui.settings.domain.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmetix.android.database.beans.EquivalentDomainsType
import com.dalmetix.android.v6.model.DomainRuleSource
import com.dalmetix.android.v6.repository.DomainRuleRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ManageDomainsViewModel(
    private val domainRuleRepository: DomainRuleRepository,
    authV6Store: AuthV6Store,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val uiState = MutableStateFlow(ManageDomainsUiState())

    val stateHolder = uiState.asStateFlow()

    /**
     * Read once at construction, so later changes to the store's flag are not seen here.
     */
    val isV6 = authV6Store.isAuthEnabled

    var equivalentDomainsType: EquivalentDomainsType? = null

    fun loadItems() {
        Logger.debug("load manage domain items, v6: $isV6")
        viewModelScope.launch {
            if (isV6) {
                uiState.updateData(loadV6Items())
            } else {
                error("Implementation for v5 is deleted")
            }
        }
    }

    fun updateData(wi: suspend () -> Unit) {
        // Set before launching, so the busy state shows at once, ahead of wi running.
        uiState.update { it.copy(updatingData = true) }
        viewModelScope.launch {
            wi()
            // Cleared only after wi returns; the reload follows so the list reflects the change.
            uiState.update { it.copy(updatingData = false, lastUpdatedItem = null) }
            loadItems()
        }
    }

    private suspend fun loadV6Items(): List<DomainRuleItem> {
        // Null when equivalentDomainsType is unset; any other type maps to UNKNOWN.
        val source = equivalentDomainsType?.let {
            when (it) {
                EquivalentDomainsType.GLOBAL -> DomainRuleSource.GLOBAL
                EquivalentDomainsType.CUSTOM -> DomainRuleSource.CUSTOM
                else -> DomainRuleSource.UNKNOWN
            }
        }
        return domainRuleRepository.getBySource(source).map { DomainRuleItem(it) }
    }
}
