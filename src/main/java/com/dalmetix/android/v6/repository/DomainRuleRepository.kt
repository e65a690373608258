/*
 * Keeps domain rules in a local DAO in step with a remote API and a bundled asset list. The
 * methods ending in OnApi call the API through callApi and only on success write the returned rule
 * to, or remove it from, the local store. The plain update and delete touch only the DAO and wrap
 * its result in a success, so a DAO exception propagates instead of becoming a failure. Sync
 * helpers list pending rules and mark them synced, and syncGlobalEquivalentDomains rebuilds every
 * global rule from an asset file.
 */
package com.dalmetix.android.v6.repository

import android.content.Context
import com.dalmetix.android.v6.api.api.DomainRuleApi
import com.dalmetix.android.v6.database.model.DomainRule
import com.dalmetix.android.v6.model.DomainRuleSource
import com.dalmetix.android.v6.repository.base.BaseRepository
import unnamed.AssetFileReader
import org.joda.time.DateTime
import unnamed.DomainRuleDao
import unnamed.Logger
import unnamed.AppComponentHolder

class DomainRuleRepository(
    context: Context,
    val domainRuleApi: DomainRuleApi,
    val domainRuleDao: DomainRuleDao
) : BaseRepository(context) {

    suspend fun createOnApi(rule: DomainRule): Result<DomainRule> {
        // The API response is turned into a DomainRule; a failed call skips the local insert,
        // leaving the DAO unchanged.
        val result = callApi { DomainRuleRepositoryCreateOnApi(this, rule)() }.map {
            DomainRule(it)
        }

        if (result.isSuccess) {
            domainRuleDao.insertOrReplace(result.getOrThrow())
        }

        Logger.log("create domain rule: $rule -> $result")

        return result
    }

    suspend fun update(rule: DomainRule): Result<Unit> {
        val result = domainRuleDao.insertOrReplace(rule)

        Logger.log("update domain rule: $rule -> $result")

        return Result.success(result)
    }

    suspend fun updateOnApi(rule: DomainRule): Result<DomainRule> {
        val result = callApi { DomainRuleRepositoryUpdateOnApi(this, rule)() }.map {
            // The update response is a list, and only the data of its first element becomes the
            // returned rule.
            DomainRule(it[0].data)
        }

        if (result.isSuccess) {
            // Going through update means the local write is also logged.
            update(result.getOrThrow())
        }

        return result
    }

    suspend fun delete(id: String): Result<Unit> {
        val result = domainRuleDao.delete(id)

        Logger.log("delete domain rule $id -> $result")

        return Result.success(result)
    }

    suspend fun deleteOnApi(id: String): Result<Unit> {
        // The local row is removed only after the API reports success; a failure is returned as is
        // and the row stays.
        val result = callApi { DomainRuleRepositoryDeleteOnApi(this, id)() }

        if (result.isSuccess) {
            delete(id)
        }

        return result
    }

    /**
     * Removes rules locally by id without calling the API; an empty set returns before touching
     * the DAO or the log.
     */
    suspend fun deletedOnApi(ids: Set<String>) {
        if (ids.isEmpty()) {
            return
        }
        domainRuleDao.delete(ids)

        Logger.log("delete domain_rules ${ids.joinToString()}")
    }

    // A null source returns the rules of every source.
    suspend fun get(source: DomainRuleSource?): List<DomainRule> {
        if (source == null) {
            return domainRuleDao.getAll()
        }
        return domainRuleDao.getBySource(source.value)
    }

    suspend fun getGlobalDomainsCount() = domainRuleDao.getGlobalDomainsCount()

    suspend fun getItemsToSync() = domainRuleDao.getItemsToSync().also {
        Logger.log("get domain rules to sync: ${it.size}")
    }

    suspend fun insertOrReplace(list: List<DomainRule>) {
        // An empty list returns early, so neither the DAO nor the log is touched.
        if (list.isEmpty()) {
            return
        }

        domainRuleDao.insertOrReplace(list)

        Logger.log("insert domain_rules ${list.joinToString()}")
    }

    suspend fun setSynced(id: String) {
        domainRuleDao.setSynced(id)

        Logger.log("set domain rule $id synced")
    }

    suspend fun syncGlobalEquivalentDomains() {
        Logger.log("syncGlobalEquivalentDomains")
        val list = AssetFileReader.readLines(
            AppComponentHolder.getAppContext(),
            "global_eq_domains.txt"
        )
        // Old global rules are cleared first so lines dropped from the asset file do not remain;
        // every new row then shares the single timestamp below.
        domainRuleDao.deleteGlobal()
        val dateCreated = DateTime.now().toDate()
        val items = list.map {
            // Each line is split on ", ", so "a.com, b.com" becomes [a.com, b.com], and a line
            // without that separator gives a one-element list.
            DomainRule(
                it.split(", ").toMutableList(),
                DomainRuleSource.GLOBAL,
                dateCreated
            )
        }

        domainRuleDao.insertOrReplace(items)

        Logger.log("finish syncGlobalEquivalentDomains: ${items.size}")
    }
}
