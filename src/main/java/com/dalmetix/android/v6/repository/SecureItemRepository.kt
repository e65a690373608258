/*
 * Keeps secure items in step between the local database and the server API. Reads are thin
 * passthroughs to secureItemDao, each logged. The *OnApi methods first send a request through
 * callApi, which yields a Result, and then change the database according to the outcome. For
 * delete, update, restore and recycle, a 404 means the item is gone from the server, so the local
 * row is deleted and the call still reports success. Successful writes rebuild the item from the
 * server response, copy over the caller's decryptedContent and upsert it. History entries arrive
 * encrypted and are decrypted with container keys, and a password cache shared by all instances
 * feeds the security score.
 */
package com.dalmetix.android.v6.repository

import android.content.Context
import androidx.annotation.WorkerThread
import com.dalmetix.android.v6.api.api.SecureItemApi
import com.dalmetix.android.v6.api.model.HowPatchResponse
import com.dalmetix.android.v6.api.model.HowPostResponse
import com.dalmetix.android.v6.api.model.PatchSecureItemRequest
import com.dalmetix.android.v6.api.model.PostSecureItemRequest
import com.dalmetix.android.v6.model.UnprotectedContent
import com.google.gson.Gson
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.model.ContainerType
import com.dalmetix.android.v6.model.DecryptedContent
import com.dalmetix.android.v6.model.SharedStatusV6
import com.dalmetix.android.v6.model.changes.SecureItemChanges
import com.dalmetix.android.v6.repository.base.BaseRepository
import com.dalmetix.android.v6.repository.base.ServerExceptionV6
import unnamed.DebugLog
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.HistoryItem
import unnamed.JsonConverter
import unnamed.SecureItemDao
import org.joda.time.DateTime
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import retrofit2.http.Query

/**
 * Annotated for worker threads. The context goes only to BaseRepository, while the API, DAO,
 * container repository, crypto and JSON converter are used by the methods below.
 */
@WorkerThread
class SecureItemRepository constructor(
    context: Context,
    internal val secureItemApi: SecureItemApi,
    internal val secureItemDao: SecureItemDao,
    internal val containerRepository: ContainerRepository,
    private val cryptoV6: CryptoV6,
    private val gson: JsonConverter,
    internal val ioDispatcher: CoroutineDispatcher,
) : BaseRepository(context) {

    /**
     * Returns null when the DAO finds no row for this id.
     */
    suspend fun get(id: String): SecureItemV6? {
        return secureItemDao.get(id)
            .also { DebugLog.log("get secure_item by id $id -> $it") }
    }

    suspend fun getAll(): List<SecureItemV6> {
        return secureItemDao.getAll()
            .also { DebugLog.log("get all secure_items: ${it.size}") }
    }

    /** The latest modified date of all items, or null when there are none. */
    suspend fun getLastModifiedDate(): Date? {
        // Items without a modified date are skipped, so a list made only of such items also yields
        // null. For example, modified values A, null and B, with B later than A, give B.
        return getAll().mapNotNull { it.modified }.maxOrNull()
    }

    /** Fills [passwordCache] with the password of every item that has one. */
    suspend fun loadPasswordCache() {
        // This only adds or overwrites entries. Nothing here removes one, so an item that lost its
        // password keeps its old entry until refreshAudit runs for it.
        getAll().forEach { item -> item.decryptedContent?.password?.let { passwordCache[item.itemId] = it } }
    }

    /**
     * Drops the item's stored password strength after its password changed, so the next security
     * score measures the new password.
     */
    suspend fun refreshAudit(itemId: String) {
        // An unknown id returns at once and leaves the cache untouched.
        val item = get(itemId) ?: return
        val password = item.decryptedContent?.password
        // A removed password drops the entry rather than storing null, since ConcurrentHashMap
        // does not accept null values.
        if (password != null) passwordCache[itemId] = password else passwordCache.remove(itemId)
        // If the item has no unprotectedContent there is nothing to clear, but the item is still
        // written back below.
        item.unprotectedContent?.strength = null
        insertOrReplace(item)
    }

    suspend fun getAllNotEncrypted(): List<SecureItemV6> {
        return secureItemDao.getAllNotEncrypted()
            .also { DebugLog.log("get all not encrypted secure_items: ${it.size}") }
    }

    suspend fun getAllNotDecrypted(): List<SecureItemV6> {
        return secureItemDao.getAllNotDecrypted()
            .also { DebugLog.log("get all not decrypted secure_items: ${it.size}") }
    }

    suspend fun getAllFolders(): List<SecureItemV6> {
        return secureItemDao.getAllFolders()
            .also { DebugLog.log("get all folders: ${it.size}") }
    }

    suspend fun getAllTags(): List<SecureItemV6> {
        return secureItemDao.getAllTags()
            .also { DebugLog.log("get all tags: ${it.size}") }
    }

    suspend fun getAllIdentities(): List<SecureItemV6> {
        return secureItemDao.getAllIdentities()
            .also { DebugLog.log("get all identities: ${it.size}") }
    }

    suspend fun getRecycledItems(): List<SecureItemV6> {
        return secureItemDao.getRecycledItems()
            .also { DebugLog.log("get recycled secure_items: ${it.size}") }
    }

    suspend fun getItemsToSync(): List<SecureItemV6> {
        return secureItemDao.getItemsToSync()
            .also { DebugLog.log("get secure_items to sync: ${it.size}") }
    }

    /**
     * Passes the id list straight to the DAO. The log shows every requested id and the number of
     * rows found, which is smaller when some ids are unknown.
     */
    suspend fun getSecureItems(ids: List<String>): List<SecureItemV6> {
        return secureItemDao.getSecureItems(ids)
            .also { DebugLog.log("get secure_items by ids ${ids.joinToString()} -> ${it.size}") }
    }

    suspend fun getSecureItemsToMap(): List<SecureItemV6> {
        return secureItemDao.getSecureItemsToMap()
            .also { DebugLog.log("get secure_items to map: ${it.size}") }
    }

    /**
     * Every API write path below calls secureItemDao.upsertItem directly rather than this method.
     */
    suspend fun insertOrReplace(secureItemV6: SecureItemV6) {
        secureItemDao.upsertItem(secureItemV6)
            .also { DebugLog.log("insert secure_item $secureItemV6") }
    }

    suspend fun insertOrReplace(secureItemV6List: List<SecureItemV6>) {
        // An empty list returns early, so neither the DAO nor the log is reached.
        if (secureItemV6List.isEmpty()) return
        secureItemDao.upsertItems(secureItemV6List)
            .also { DebugLog.log("insert or replace secure_items ${secureItemV6List.size}") }
    }

    suspend fun deleteInDb(secureItemV6: SecureItemV6) {
        secureItemDao.delete(secureItemV6)
            .also { DebugLog.log("delete secure_item ${secureItemV6.itemId}") }
    }

    /**
     * A null changes value is passed to the DAO as it is.
     */
    suspend fun updateChanges(itemId: String, changes: SecureItemChanges?) {
        secureItemDao.updateChanges(itemId, changes)
            .also { DebugLog.log("update changes $itemId, changes: $changes") }
    }

    suspend fun setSynced(itemId: String) {
        secureItemDao.setSynced(itemId)
            .also { DebugLog.log("set secure_item synced $itemId") }
    }

    suspend fun fetchHistory(
        secureItemId: String,
        containerId: String,
        @Query("change_reason") historyType: Int,
    ): Result<List<HistoryItem>> {
        // callApi returns a Result, and only its success branch is decrypted and mapped.
        val response = callApi { secureItemApi.getHistory(secureItemId, historyType) }
        val result = if (response.isSuccess) {
            Result.success(
                response.getOrThrow().map {
                    // Each entry is decrypted with the keys of the containerId argument, not a
                    // container field read from the entry, so the caller must pass the container
                    // the item belongs to.
                    val protectedContent = cryptoV6.decryptWithContainerKeys(it.protectedContent, containerId)
                    val content = gson.fromJson(DecryptedContent::class.java, protectedContent)
                    // historyType picks the field kept from each entry: 1 keeps the password and 2
                    // keeps the notes. Any other value keeps nothing, so the result is an empty
                    // list.
                    val value = when (historyType) {
                        1 -> content.password
                        2 -> content.notes
                        else -> null
                    }
                    // Entries whose chosen field is null or empty become null and are then removed
                    // by filterNotNull. For example, type 1 with three entries, one of them having
                    // an empty password, gives two HistoryItems.
                    if (value.isNullOrEmpty()) {
                        null
                    } else {
                        HistoryItem(
                            id = it.id,
                            created = it.created,
                            name = content.name,
                            value = value,
                        )
                    }
                }.filterNotNull()
            )
        } else {
            // A failed Result always carries an exception, so the !! does not throw here.
            Result.failure<List<HistoryItem>>(response.exceptionOrNull()!!)
        }
        // When the call failed, the logged count is null.
        return result.also { DebugLog.log("fetchHistory for $secureItemId and type:$historyType -> ${it.getOrNull()?.size}") }
    }

    suspend fun deleteHistory(secureItemId: String, historyId: String): Result<Unit> {
        return callApi {
            // Removes one history entry on the server only; no local row is touched.
            secureItemApi.deleteHistory(secureItemId, historyId)
        }.also {
            DebugLog.log("deleteHistory for secureItemId:$secureItemId and historyId:$historyId -> $it")
        }
    }

    suspend fun deleteAllHistory(secureItemId: String, @Query("change_reason") historyType: Int): Result<Unit> {
        return callApi {
            // Clears the server history of one change_reason type for the item. Like
            // deleteHistory, it touches nothing locally.
            secureItemApi.deleteAllHistory(secureItemId, historyType)
        }.also {
            DebugLog.log("deleteAllHistory for secureItemId:$secureItemId and historyType:$historyType -> $it")
        }
    }

    suspend fun updateSharedStatus(itemId: String, sharedStatus: SharedStatusV6) {
        // Stores the enum's raw value with the current time. Nothing is sent to the API here.
        secureItemDao.updateSharedStatus(sharedStatus.value, DateTime.now().toDate(), itemId)
    }

    suspend fun deleteOnApi(secureItemId: String): Result<Unit> {
        return callApi {
            secureItemApi.delete(secureItemId)
        }.let {
            val result = when {
                // A 404 means the server no longer has the item, so the outcome matches a
                // successful delete: the local row is removed and success is returned.
                it.exceptionOrNull() is ServerExceptionV6.Api404Exception -> {
                    secureItemDao.deleteByUuid(secureItemId)
                    return Result.success(Unit)
                }

                it.isSuccess -> {
                    secureItemDao.deleteByUuid(secureItemId)
                    Result.success(Unit)
                }

                else -> Result.failure<Unit>(it.exceptionOrNull()!!)
            }
            result
        }.also { DebugLog.log("delete secure_item $secureItemId -> $it") }
    }

    suspend fun deleteOnApi(ids: ArrayList<String>): Result<Unit> {
        // All ids go out in one request as a comma-separated string, so [a, b, c] becomes "a,b,c".
        return callApi { secureItemApi.deleteByIds(ids.joinToString(",")) }
            .let {
                val result = when {
                    // A 404 for the batch removes every given id locally, since the answer covers
                    // the request as a whole.
                    it.exceptionOrNull() is ServerExceptionV6.Api404Exception -> {
                        secureItemDao.deleteByUuids(ids)
                        return Result.success(Unit)
                    }
                    it.isSuccess -> {
                        secureItemDao.deleteByUuids(ids)
                        Result.success(Unit)
                    }
                    else -> Result.failure<Unit>(it.exceptionOrNull()!!)
                }
                result
            }.also { DebugLog.log("delete secure_item ${ids.joinToString()} -> $it") }
    }

    suspend fun createSecureItemOnApi(
        secureItemV6: SecureItemV6,
        publicKey: String,
    ): Result<SecureItemV6> {
        // The request body holds the content encrypted with publicKey, as built by
        // postSecureItemRequest.
        return callApi { secureItemApi.create(postSecureItemRequest(secureItemV6, publicKey)) }
            .let { r ->
                val result = when {
                    // A 400 whose message contains the uniqueness text is taken to mean the item
                    // is already on the server. The caller's item is returned as it is, and
                    // nothing is written locally.
                    r.exceptionOrNull() is ServerExceptionV6.Api400Exception
                            && r.exceptionOrNull()?.message?.contains("This field must be unique") == true -> {
                        // secure item already exists on server
                        return Result.success(secureItemV6)
                            .also { DebugLog.log("create secure_item $secureItemV6 -> $it") }
                    }

                    // Otherwise a success becomes a SecureItemV6 built from the server response.
                    r.isSuccess -> Result.success(SecureItemV6(r.getOrThrow()))
                    else -> Result.failure<SecureItemV6>(r.exceptionOrNull()!!)
                }

                result.onSuccess {
                    // The item built from the response gets the caller's decryptedContent before
                    // it is stored, so the local row keeps the plaintext the caller already had.
                    val newSecureItem = it.also { it.decryptedContent = secureItemV6.decryptedContent }
                    secureItemDao.upsertItem(newSecureItem)
                }.also { result ->
                    DebugLog.log("create secure_item $secureItemV6 -> $result")
                }
            }
    }

    suspend fun updateSecureItemOnApi(
        secureItemV6: SecureItemV6,
        changeReasonType: Int?,
        patchRequests: List<PatchSecureItemRequest>,
    ): Result<Unit> {
        return callApi {
            // All patch requests go out together under one change reason. secureItemV6 itself
            // serves only the 404 delete, the copied decryptedContent and the log.
            patchSecureItemsOnApi(changeReasonType, patchRequests)
        }.let {
            val result = when {
                // A 404 deletes the local row for secureItemV6 and reports success without
                // patching anything locally.
                it.exceptionOrNull() is ServerExceptionV6.Api404Exception -> {
                    // secure item does not exist anymore
                    secureItemDao.deleteByUuid(secureItemV6.itemId)
                    return Result.success(Unit)
                }

                it.isSuccess -> {
                    it.getOrThrow().forEach { response ->
                        val container = response.container?.let { id -> containerRepository.get(id) }
                        // Only responses whose container is found locally and is PERSONAL or
                        // ORGANIZATION are stored. A null container id or an unknown container
                        // gives a null type, which is not in the list, so that response is
                        // skipped.
                        if (
                            container?.type in listOf(
                                ContainerType.PERSONAL,
                                ContainerType.ORGANIZATION
                            )
                        ) {
                            val newSecureItem = SecureItemV6(response)
                            // Every stored response gets the same decryptedContent from
                            // secureItemV6, even when several responses come back.
                            newSecureItem.apply { decryptedContent = secureItemV6.decryptedContent }
                            secureItemDao.upsertItem(newSecureItem)
                        }
                    }
                    Result.success(Unit)
                }

                else -> Result.failure<Unit>(it.exceptionOrNull()!!)
            }
            result
        }.also { result ->
            DebugLog.log("update secure_item $secureItemV6, changeReason: $changeReasonType, " +
                    "patchRequests: ${patchRequests.joinToString()} -> $result")
        }
    }

    suspend fun howToPatch(secureItemId: String): Result<List<HowPatchResponse>> {
        return callApi {
            fetchHowToPatch(secureItemId)
        }.let {
            val result = when {
                it.isSuccess -> {
                    val howToPatchResponse = it.getOrThrow()
                    // An empty response becomes a failure with a fixed message. Otherwise only the
                    // first element, itself a list, is returned and any further elements are
                    // dropped.
                    if (howToPatchResponse.isEmpty()) {
                        return Result.failure(Exception("howToPatch response is empty"))
                    } else {
                        val firstItem = howToPatchResponse.first()
                        Result.success(firstItem)
                    }
                }
                else -> {
                    Result.failure<List<HowPatchResponse>>(it.exceptionOrNull()!!)
                }
            }
            result
        }.also { DebugLog.log("howToPatch $secureItemId -> $it") }
    }

    suspend fun howToPost(
        secureItemV6: SecureItemV6,
        containerId: String,
    ): Result<List<HowPostResponse>> {
        return callApi { fetchHowToPost(secureItemV6, containerId) }.let {
            val result = when {
                it.isSuccess -> {
                    val howToPatchResponse = it.getOrThrow()
                    // Follows the same rule as howToPatch: an empty outer list fails, otherwise
                    // its first element is the result.
                    if (howToPatchResponse.isEmpty()) {
                        return Result.failure(Exception("howToPost response is empty"))
                    } else {
                        val firstItem = howToPatchResponse.first()
                        Result.success(firstItem)
                    }
                }
                else -> {
                    Result.failure<List<HowPostResponse>>(it.exceptionOrNull()!!)
                }
            }
            result
        }.also { DebugLog.log("howToPost $secureItemV6, containerId: $containerId -> $it") }
    }

    suspend fun restoreOnApi(secureItemV6: SecureItemV6, lastAccessed: Date): Result<Unit> {
        return callApi {
            sendRestore(secureItemV6, lastAccessed)
        }.let {
            val result = when {
                // The branches are tested in order: 404, then success, then 400. Each of the first
                // three ends in success.
                it.exceptionOrNull() is ServerExceptionV6.Api404Exception -> {
                    // secure item does not exist anymore
                    secureItemDao.deleteByUuid(secureItemV6.itemId)
                    return Result.success(Unit)
                }
                it.isSuccess -> {
                    // The item rebuilt from the response gets the caller's decryptedContent before
                    // it is stored.
                    val newSecureItem = SecureItemV6(it.getOrThrow())
                    newSecureItem.decryptedContent = secureItemV6.decryptedContent
                    secureItemDao.upsertItem(newSecureItem)
                    Result.success(Unit)
                }
                // A 400 is also reported as success. lastAccessed on the passed-in object is
                // cleared, and that object is stored with nothing taken from the server.
                it.exceptionOrNull() is ServerExceptionV6.Api400Exception -> {
                    secureItemV6.lastAccessed = null
                    secureItemDao.upsertItem(secureItemV6)
                    return Result.success(Unit)
                }
                else -> Result.failure<Unit>(it.exceptionOrNull()!!)
            }
            result
        }.also { DebugLog.log("restore secure_item $secureItemV6, date: $lastAccessed -> $it") }
    }

    suspend fun recycleOnApi(secureItemV6: SecureItemV6, lastAccessed: Date): Result<Unit> {
        return callApi { sendRecycle(secureItemV6, lastAccessed) }
            .let {
                val result = when {
                    // Unlike restoreOnApi, a 400 here falls through to the last branch and is
                    // returned as a failure.
                    it.exceptionOrNull() is ServerExceptionV6.Api404Exception -> {
                        // secure item does not exist anymore
                        secureItemDao.deleteByUuid(secureItemV6.itemId)
                        return Result.success(Unit)
                    }

                    it.isSuccess -> {
                        // On success the stored row is rebuilt from the response, with the
                        // caller's decryptedContent copied in.
                        val newSecureItem = SecureItemV6(it.getOrThrow())
                        newSecureItem.decryptedContent = secureItemV6.decryptedContent
                        secureItemDao.upsertItem(newSecureItem)
                        Result.success(Unit)
                    }

                    else -> Result.failure<Unit>(it.exceptionOrNull()!!)
                }
                result
            }.also { DebugLog.log("recycle secure_item $secureItemV6, date: $lastAccessed -> $it") }
    }

    /**
     * The request that creates a secure item on the API. Its content is serialized to JSON and encrypted with the given public key.
     */
    private suspend fun postSecureItemRequest(secureItem: SecureItemV6, publicKey: String): PostSecureItemRequest {
        // Serializes decryptedContent with a new Gson instance rather than the injected gson
        // converter, then encrypts that JSON string with publicKey.
        val encryptedContent = cryptoV6.encryptWithPublicKey(Gson().toJson(secureItem.decryptedContent), publicKey)
        // A missing unprotectedContent is sent as a default UnprotectedContent(), so the request
        // never carries null in that slot.
        return PostSecureItemRequest(
            secureItem.itemId,
            secureItem.folder,
            secureItem.organization,
            secureItem.type.value,
            encryptedContent,
            secureItem.unprotectedContent ?: UnprotectedContent(),
            secureItem.container,
            secureItem.sharedStatus.value,
            secureItem.isFavorite
        )
    }

    /**
     * Living on the companion, passwordCache is one map shared by every repository instance and
     * any other reader. ConcurrentHashMap lets coroutines on different threads update it.
     */
    companion object {
        /** Each item's password by item id, kept for the security score's reuse checks. */
        @JvmField
        val passwordCache: MutableMap<String, String> = ConcurrentHashMap()
    }
}
