/*
 * Runs the screen that lists and edits domain rules, using the v6 rule repository when isV6 is
 * true and the v5 EquivalentDomains table otherwise. All screen state lives in one
 * MutableStateFlow of ManageDomainsUiState, published read-only as stateHolder, and observe passes
 * it to a view while that view is started. Every edit marks updatingData before its work is
 * launched in viewModelScope, and the list is then loaded again. Set equivalentDomainsType before
 * loadItems, because loadV6Items reads it to choose which rule source to ask for.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import android.content.Context
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.EquivalentDomains
import com.dalmetix.android.database.beans.EquivalentDomainsType
import com.dalmetix.android.v6.database.model.DomainRule
import com.dalmetix.android.v6.model.DomainRuleSource
import com.dalmetix.android.v6.repository.DomainRuleRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AuthV6Store
import unnamed.Clock
import unnamed.DomainRuleItem
import unnamed.EquivalentDomainsDao
import unnamed.IoDispatcher
import unnamed.Logger
import unnamed.ManageDomainsUiState
import unnamed.SecureDatabaseHelper

class ManageDomainsViewModel(
    internal val domainRuleRepository: DomainRuleRepository,
    authV6Store: AuthV6Store,
    @IoDispatcher internal val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The first state has no items, no busy flag, no error and no deleted domain, so the view
     * starts empty until loadItems emits.
     */
    internal val uiState = MutableStateFlow(ManageDomainsUiState(null, false, null, null))

    val stateHolder = uiState.asStateFlow()

    /**
     * Read once when the view model is built, so a later change in the auth store does not switch
     * this screen between v6 and v5.
     */
    @JvmField
    val isV6 = authV6Store.isAuthEnabled

    /**
     * Left null, loadV6Items passes a null source to the repository instead of GLOBAL, CUSTOM or
     * UNKNOWN.
     */
    @JvmField
    var equivalentDomainsType: EquivalentDomainsType? = null

    fun loadItems() {
        Logger.debug("load manage domain items, v6: $isV6")
        viewModelScope.launch {
            // v6 rules through loadV6Items, v5 rows from the EquivalentDomains table.
            LoadItemsBlock(this@ManageDomainsViewModel)()
        }
    }

    fun updateData(wi: suspend () -> Unit) {
        // Set before the coroutine starts so the view shows the busy state at once. The flag is
        // cleared before loadItems starts its own coroutine, so the reload runs after the flag is
        // already false.
        uiState.update { it.copy(updatingData = true) }
        viewModelScope.launch {
            wi()
            uiState.update { it.copy(updatingData = false) }
            loadItems()
        }
    }

    internal suspend fun loadV6Items(): List<DomainRuleItem> {
        // For example, GLOBAL maps to DomainRuleSource.GLOBAL, any type other than GLOBAL or
        // CUSTOM maps to UNKNOWN, and a null type stays null.
        val source = equivalentDomainsType?.let {
            when (it) {
                EquivalentDomainsType.GLOBAL -> DomainRuleSource.GLOBAL
                EquivalentDomainsType.CUSTOM -> DomainRuleSource.CUSTOM
                else -> DomainRuleSource.UNKNOWN
            }
        }
        // Each rule from the repository is wrapped in one DomainRuleItem, keeping the repository's
        // order.
        return domainRuleRepository.get(source).map { DomainRuleItem(it) }
    }

    /** Hands each state to [observer] while [owner] is started (the screen's view). */
    fun observe(owner: LifecycleOwner, observer: (ManageDomainsUiState) -> Unit) {
        owner.lifecycleScope.launch {
            // Collection stops when the owner falls below STARTED and begins again on the next
            // start. A StateFlow hands over its latest value first, so the observer always gets
            // the current state again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateHolder.collect { observer(it) }
            }
        }
    }

    /** Runs one change of the list: busy while it runs, its failure shown, the list reloaded after a success. */
    private fun change(operation: suspend () -> Result<*>) {
        uiState.update { it.copy(updatingData = true) }
        viewModelScope.launch { UpdateDataBlock(this@ManageDomainsViewModel, operation)() }
    }

    fun createDomainV6(domain: DomainRule) = change { CreateDomainV6Block(this, domain)() }

    fun updateDomainV6(domain: DomainRule) = change { UpdateDomainV6Block(this, domain)() }

    fun deleteV6(domain: DomainRule) = change { DeleteV6Block(this, domain)() }

    /**
     * A failure thrown out of RestoreBlock is turned into a failed Result here, so change receives
     * a Result either way.
     */
    fun restore(domain: EquivalentDomains) = change { RestoreBlock(this, domain)().getOrElse { Result.failure<Unit>(it) } }

    fun updateGlobalDomainsV6() = change { UpdateGlobalDomainsV6Block(this)() }

    fun updateGlobalDomainsV5(context: Context) = change { UpdateGlobalDomainsV5Block(this, context)() }

    /** A v5 rule saved from the edit dialog (new or changed). */
    fun createOrUpdateDomainV5(domain: EquivalentDomains) = change {
        // runCatching turns any DAO exception into a failed Result for change, and the database
        // work itself runs on ioDispatcher.
        runCatching {
            withContext(ioDispatcher) {
                val dao = EquivalentDomainsDao(SecureDatabaseHelper.getInstance().getDao(EquivalentDomains::class.java))
                dao.insertOrUpdate(domain)
            }
        }
    }

    /** A v5 rule is kept but marked inactive (RestoreBlock reactivates it), and offered for undo. */
    fun deleteV5(domain: EquivalentDomains) = change {
        runCatching {
            withContext(ioDispatcher) {
                val dao = SecureDatabaseHelper.getInstance().getDao(EquivalentDomains::class.java)
                // Both fields are set before the update so the stored row is both inactive and
                // timestamped.
                domain.setActive(false)
                domain.setLastModifiedDate(Clock.now())
                try {
                    dao.update(domain)
                } catch (e: java.sql.SQLException) {
                    // The wrapped exception still ends inside the outer runCatching, so change
                    // receives a failed Result.
                    throw DataException(e)
                }
            }
            // Reached only after the update returned without an exception, so a failed deletion is
            // never offered for undo.
            uiState.update { it.copy(deletedDomain = domain) }
        }
    }
}

/** A copy of the state with the given fields replaced (the state class is the Java form of a data class). */
internal fun ManageDomainsUiState.copy(
    items: List<*>? = this.items,
    updatingData: Boolean = this.updatingData,
    error: Throwable? = this.error,
    deletedDomain: EquivalentDomains? = this.deletedDomain,
) = ManageDomainsUiState(items, updatingData, error, deletedDomain)
