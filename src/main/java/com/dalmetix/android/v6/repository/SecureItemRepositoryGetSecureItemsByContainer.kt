/*
 * Loads every secure item listed in a container. It looks up the container, collects its item ids
 * and queries them in parallel chunks on ioDispatcher, then concatenates the results.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.database.model.SecureItemV6
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import unnamed.Container
import unnamed.Logger2

internal suspend fun SecureItemRepository.getSecureItemsByContainer(
    containerId: String,
): List<SecureItemV6> = coroutineScope {
    val container: Container? = containerRepository.get(containerId)
    // A missing container and a null items list both give an empty id list.
    val ids: List<String> = container?.items?.map { it.id }.orEmpty()
    // An empty id list returns at once without a query. Otherwise 2000 ids run as chunks of 900,
    // 900 and 200, and awaitAll keeps chunk order in the flattened result.
    if (ids.isEmpty()) return@coroutineScope listOf()
    // Query in chunks of 900 ids to stay below SQLite's bound-parameter limit
    ids.chunked(900).map { async(ioDispatcher) { getSecureItemsByIds(it) } }.awaitAll().flatten()
        .also { Logger2.log("get secure_items by container $containerId -> ${it.size}") }

}
