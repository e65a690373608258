/*
 * Keeps a local table of secure item tags in step with a remote API and logs each operation. Plain
 * reads and writes go straight to the DAO. deleteOnApi and createOnApi run their request through
 * callApi and then update the local row from the returned Result. Those two methods hand callers a
 * Result<Unit>, which carries only success or failure.
 */
package com.dalmetix.android.v6.repository

import android.content.Context
import com.dalmetix.android.v6.api.api.SecureItemTagApi
import com.dalmetix.android.v6.repository.base.BaseRepository
import com.dalmetix.android.v6.repository.base.ServerExceptionV6
import java.util.Date
import unnamed.Logger
import unnamed.SecureItemTagDao
import unnamed.SecureItemTagEntity
import com.dalmetix.android.v6.model.changes.SecureItemTagChanges

class SecureItemTagRepository(
    context: Context,
    private val secureItemTagApi: SecureItemTagApi,
    private val dao: SecureItemTagDao
) : BaseRepository(context) {

    suspend fun getAll() =
        dao.getAll().also { Logger.log("get all secure_item_tags: ${it.size}") }

    suspend fun getItemsToSync() =
        dao.getItemsToSync().also { Logger.log("get secure_item_tags to sync: ${it.size}") }

    suspend fun insertOrReplace(entity: SecureItemTagEntity) =
        dao.insertOrReplace(entity).also { Logger.log("insert secure_item_tag $entity") }

    /**
     * An empty list returns before reaching the DAO or the log.
     */
    suspend fun insertOrReplace(entities: List<SecureItemTagEntity>) {
        if (entities.isEmpty()) return
        dao.insertOrReplaceAll(entities)
        Logger.log("insert secure_item_tags ${entities.joinToString()}")
    }

    suspend fun get(id: String) =
        dao.getById(id).also { Logger.log("get secure_item_tag $id -> $it") }

    /**
     * There are three outcomes. A 404 removes the local row and counts as success. Any other
     * success keeps the row but stamps it deleted. Any other failure leaves the database untouched
     * and returns that failure.
     */
    suspend fun deleteOnApi(entity: SecureItemTagEntity): Result<Unit> {
        val result = callApi { deleteOnApiRequest(secureItemTagApi, entity) }
        when (result.exceptionOrNull()) {
            is ServerExceptionV6.Api404Exception -> {
                // Already gone on the server: drop the local row
                dao.deleteById(entity.id)
                return Result.success(Unit)
            }
        }
        // The same Date instance goes into both deleted and the changes record, so the two always
        // match.
        if (result.isSuccess) {
            entity.deleted = Date()
            entity.changes = SecureItemTagChanges(null, entity.deleted)
            dao.insertOrReplace(entity)
        }
        Logger.log("delete secure_item_tag $entity -> $result")
        return result
    }

    suspend fun deletedOnApi(ids: Set<String>) {
        if (ids.isEmpty()) return
        dao.deleteAllOnApi(ids)
        Logger.log("delete secure_item_tags ${ids.joinToString()}")
    }

    /**
     * On success the local row is replaced with one built from the server's response, then the
     * value is mapped to Unit.
     */
    suspend fun createOnApi(entity: SecureItemTagEntity) =
        callApi { createOnApiRequest(secureItemTagApi, entity) }
            .onSuccess { dao.insertOrReplace(SecureItemTagEntity(it)) }
            .also { Logger.log("create secure_item_tag $entity -> $it") }
            .map(transform = { /*ignore*/ })

    suspend fun setSynced(id: String) {
        dao.setSynced(id)
        Logger.log("set secure_item_tag $id synced")
    }
}
