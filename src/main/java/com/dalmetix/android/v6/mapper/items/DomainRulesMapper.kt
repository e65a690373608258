/*
 * Reconciles domain rules between the EquivalentDomains store and the v6 DomainRule store in both
 * directions, then applies remote deletions to the EquivalentDomains side. mapAll loads both sets
 * keyed by id and, only when v6 auth is enabled, converts missing or older v6 entries from their
 * v5 counterparts through mapToV6 and saves them. It then writes back to v5 every v6 rule that v5
 * lacks or that is newer there. Last, it deactivates the v5 rules whose ids appear in
 * SyncV6Download.deletedDomainRuleIds and passes those ids to the repository.
 */
package com.dalmetix.android.v6.mapper.items

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.EquivalentDomains
import com.dalmetix.android.database.beans.EquivalentDomainsType
import com.dalmetix.android.v6.database.model.DomainRule
import com.dalmetix.android.v6.model.changes.DomainRuleChanges
import com.dalmetix.android.v6.repository.DomainRuleRepository
import com.dalmetix.android.v6.sync.SyncV6Download
import java.sql.SQLException
import unnamed.AuthV6Store
import org.joda.time.DateTime
import unnamed.DomainRuleMapper
import unnamed.DomainRuleQueryCallable
import unnamed.EquivalentDomainsDao
import unnamed.JsonSerializer
import unnamed.Logger
import unnamed.SecureDatabaseHelper
import unnamed.isMigrationCompleted

class DomainRulesMapper(private val authV6Store: AuthV6Store, private val v6Repository: DomainRuleRepository) {

    private val equivalentDomainsRepository = EquivalentDomainsDao(SecureDatabaseHelper.getInstance())

    suspend fun mapAll() {
        // Keyed by v5 id so v6 ruleId values can be looked up directly against it.
        val v5DomainRules = (equivalentDomainsRepository.findAll() as List<EquivalentDomains>).associateBy { it.id }

        // load all v6 domain rules
        val domainRuleDao = v6Repository.domainRuleDao
        // Raw query with zero bind arguments, run through Room's coroutine executor outside a
        // transaction (the false flag).
        val query = RoomSQLiteQuery.acquire("SELECT * FROM domain_rule", 0)
        val cancellationSignal = createCancellationSignal()
        val v6Rules: List<DomainRule> = CoroutinesRoom.execute(
            domainRuleDao.database,
            false,
            cancellationSignal,
            DomainRuleQueryCallable(domainRuleDao, query, 0)
        ) as List<DomainRule>
        // Mutable so rules produced by the v5-to-v6 pass can replace the loaded ones before the v5
        // write-back loop.
        val v6DomainRules = v6Rules.associateBy { it.ruleId }.toMutableMap()
        // Ids removed on the server, read from shared state held by SyncV6Download.
        val deleted = SyncV6Download.deletedDomainRuleIds

        Logger.log("map domain rules, v5 size: ${v5DomainRules.size}, v6 size: ${v6DomainRules.size}, deleted: ${deleted.joinToString()}")

        if (authV6Store.isAuthEnabled()) {
            v5DomainRules.values
                .mapNotNull { domain ->
                    val v6DomainRule = v6DomainRules[domain.id]
                    // A v5 rule with no v6 counterpart is not recreated in v6 once migration has
                    // completed, nor when the v5 rule is inactive.
                    if (v6DomainRule == null && authV6Store.migrationStatus.isMigrationCompleted()) {
                        return@mapNotNull null
                    } else if (v6DomainRule == null && !domain.isActive) {
                        return@mapNotNull null
                    }

                    // v5 wins only when v6 is missing or strictly older: if both timestamps are
                    // equal, before() is false and the rule is left unchanged.
                    if (v6DomainRule == null || v6DomainRule.modified.before(domain.lastModifiedDateAsDate)) {
                        Logger.log("Mapping to v6 domain rule ${domain.id}: ${v6DomainRule == null || v6DomainRule.modified.before(domain.lastModifiedDateAsDate)}, v5.modified: ${domain.lastModifiedDateAsDate}, v6.modified: ${v6DomainRule?.modified}")
                        mapToV6(domain, v6DomainRule)
                    } else {
                        null
                    }
                }
                .also { v6DomainRules.putAll(it.associateBy { it.ruleId }) }
                .also { Logger.log("map domain rules, v6 changes: ${it.size}") }
                .run {
                    // Called even when no rule needed mapping, in which case the list is empty.
                    v6Repository.insertOrReplace(this)
                }
        }

        v6DomainRules.values.forEach { v6DomainRule -> // map all v6 domain rules to v5
            val v5DomainRule = v5DomainRules[v6DomainRule.ruleId]
            // v6 wins only when v5 is missing or v6 is strictly newer; equal timestamps leave v5
            // untouched.
            if (v5DomainRule == null || v6DomainRule.modified.after(v5DomainRule.lastModifiedDateAsDate)) {
                Logger.log("Mapping to v5 domain rule ${v6DomainRule.ruleId}: ${v5DomainRule == null || v6DomainRule.modified.after(v5DomainRule.lastModifiedDateAsDate)}, v5.modified: ${v5DomainRule?.lastModifiedDateAsDate}, v6.modified: ${v6DomainRule.modified}")
                equivalentDomainsRepository.insertOrUpdate(DomainRuleMapper.toEquivalentDomains(v6DomainRule))
            }
        }

        deleted.forEach { v6DomainRuleId -> // deactivate all deleted v6 domain rules in v5
            val v5DomainRule = v5DomainRules[v6DomainRuleId]
            // Only existing, still-active v5 rules are deactivated; stamping the current time
            // marks the change as newer than before.
            if (v5DomainRule?.id != null && v5DomainRule.isActive) {
                Logger.log("Deactivate domain rule ${v5DomainRule.id}:")
                v5DomainRule.isActive = false
                v5DomainRule.lastModifiedDate = DateTime.now()
                try {
                    equivalentDomainsRepository.dao.update(v5DomainRule)
                } catch (e: SQLException) {
                    // SQL failures are rethrown as DataException, which ends the pass before
                    // deletedOnApi runs.
                    throw DataException(e)
                }
            } else {
                Logger.log("Skip deactivating domain rule $v6DomainRuleId, v5 doesn't exist")
            }
        }
        // Receives every deleted id, including those skipped above because v5 had no active rule.
        v6Repository.deletedOnApi(deleted)
    }

    /**
     * Builds a v6 rule from a v5 one: the domain string is split on commas, so "a.com,b.com" gives
     * ["a.com", "b.com"]; types other than GLOBAL and CUSTOM become UNKNOWN.
     */
    private fun mapToV6(domain: EquivalentDomains, v6DomainRule: DomainRule?): DomainRule {
        val result = DomainRule(
            domain.id,
            domain.domains.split(","),
            when (domain.type) {
                EquivalentDomainsType.GLOBAL -> com.dalmetix.android.v6.model.DomainRuleSource.GLOBAL
                EquivalentDomainsType.CUSTOM -> com.dalmetix.android.v6.model.DomainRuleSource.CUSTOM
                else -> com.dalmetix.android.v6.model.DomainRuleSource.UNKNOWN
            },
            domain.createdDate?.toDate()!!,
            domain.lastModifiedDate?.toDate()!!,
            null, null,
        )

        Logger.log("mapToV6 domain: ${JsonSerializer().toJson(domain)}, result: $result")

        // Pending changes are recorded only for CUSTOM rules: the created date when no v6 rule
        // existed, the modified date in the third slot when the v5 rule is inactive, otherwise the
        // modified date in the second slot.
        if (result.source == com.dalmetix.android.v6.model.DomainRuleSource.CUSTOM) {
            result.changes = when {
                v6DomainRule == null -> DomainRuleChanges(result.created, null, null)
                !domain.isActive -> DomainRuleChanges(null, null, result.modified)
                else -> DomainRuleChanges(null, result.modified, null)
            }
        }

        return result
    }
}
