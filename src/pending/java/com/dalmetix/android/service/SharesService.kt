/*
 * Keeps the local store of share batches, shares, shared secure items and shared folders in step
 * with a sharing server, and pushes this user's share data back out. Incoming changes are paged
 * from the server into files and then replayed through batch, sent-share and received-share
 * processing. Decrypted payloads are diffed by uuid against local rows into insert, update and
 * delete sets and written inside database transactions. Outgoing data is serialized to JSON and
 * encrypted with a fresh AES key, which is itself encrypted with the receiver's public key;
 * decryption reverses this with the current or an archived private key. Every data-access helper
 * is built fresh on each call, and the three injected fields are lateinit, so any use before
 * injection has set them throws.
 */
package com.dalmetix.android.service

import android.content.Context
import android.util.Base64

import com.google.common.base.Charsets
import com.google.common.collect.Lists
import com.google.common.collect.Sets
import com.google.common.io.FileWriteMode
import com.google.common.io.Files
import com.dalmetix.android.app.App
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.database.Permission
import com.dalmetix.android.database.beans.Feature
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.database.beans.Organization
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemShare
import com.dalmetix.android.database.beans.Share
import com.dalmetix.android.database.beans.ShareBatch
import com.dalmetix.android.database.beans.ShareBatchFolder
import com.dalmetix.android.database.beans.Site
import com.dalmetix.android.database.beans.SubscriptionType
import com.dalmetix.android.http.exception.ServerException
import com.dalmetix.android.http.exception.ServerNotAvailableException
import com.dalmetix.android.http.response.SharesResponse
import com.dalmetix.android.model.ItemType
import com.dalmetix.android.policy.feature.Features
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.profile.Profiles
import com.dalmetix.android.ui.profile.core.Profile
import com.dalmetix.android.ui.profile.core.ProfileType
import com.dalmetix.android.ui.share.event.SharesRefreshEvent
import com.dalmetix.android.ui.share.model.ShareRecipient
import com.dalmetix.android.ui.share.model.ShareStatus
import com.dalmetix.android.ui.share.model.ShareType
import com.dalmetix.android.ui.share.model.SharedItems
import com.dalmetix.android.utils.Utils

import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.sql.SQLException
import java.util.UUID
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import unnamed.AppFlags
import unnamed.AppLogger
import com.google.common.base.Preconditions as Conditions
import unnamed.ConfigurationRepository as ConfigurationQuery
import unnamed.DatabaseHelperProvider
import unnamed.DeviceBll
import unnamed.DirectoryCleaner
import unnamed.EventBusWrapper
import unnamed.FolderBll
import com.dalmetix.android.ui.share.model.json.FolderJson
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.Gson as JsonMapper
import com.dalmetix.android.database.bll.KeyValueStore as KeyValueBll
import unnamed.OrganizationBll
import com.dalmetix.android.database.bll.SecureItemBll
import unnamed.SecureItemDataDao as SecureItemDataBll
import com.dalmetix.android.ui.share.model.json.SecureItemJson
import unnamed.SecureItemShareBll
import unnamed.ApiClient
import unnamed.ShareBadgeUpdater
import unnamed.ShareBatchFolderBll
import com.dalmetix.android.http.beans.ShareBatchJson
import com.dalmetix.android.http.beans.ShareBatchPatchJson as ShareBatchUpdateRequest
import unnamed.ShareBll
import unnamed.ShareCrypto
import unnamed.ShareDataDecoder
import com.dalmetix.android.http.beans.ShareJson
import unnamed.ShareLog
import unnamed.ShareLogEntry
import unnamed.ShareLogWriter
import com.dalmetix.android.ui.share.model.json.SharePayload
import com.dalmetix.android.http.beans.SharePostJson as ShareRequest
import unnamed.ShareSyncBll
import unnamed.SharedFoldersViewBll
import unnamed.SharingKeysBll
import unnamed.SiteDao as SiteBll
import unnamed.SubscriptionBll
import unnamed.SyncStatus
import com.google.common.base.Strings as TextHelper
import unnamed.TransactionBlock

/**
 * Holds no state besides the three injected fields and one constant, so instances differ only in
 * what injection supplied; methods pass the helpers they build to each other as parameters rather
 * than keeping them in fields.
 */
class SharesService {
    /**
     * Remote endpoint used for every server call in this class: deletes, downloads, uploads, posts
     * and patches.
     */
    lateinit var serverApi: ApiClient
    /**
     * Parses and produces every JSON document handled here: encrypted envelopes, share payloads,
     * response pages and log dumps.
     */
    lateinit var gson: JsonMapper
    /**
     * Read only by fetchAllShares, to place the downloaded pages under the app's files directory;
     * the other methods get a context through App.getContext() instead.
     */
    lateinit var context: Context

    init {
        // Injection runs during construction, so the lateinit fields are expected to be set before
        // any method of a new instance is called.
        App.getComponent().inject(this)
    }

    /**
     * Each getter builds a new data-access object over the helper from DatabaseHelperProvider and
     * rethrows SQLException as DataException, so callers handle one exception type; nothing is
     * cached, so two calls return two separate instances.
     */
    @Throws(DataException::class)
    private fun getSecureItemBll(): SecureItemBll = try {
        SecureItemBll(DatabaseHelperProvider.getHelper())
    } catch (e: SQLException) {
        throw DataException(e)
    }

    @Throws(DataException::class)
    private fun getSecureItemDataBll(): SecureItemDataBll = try {
        SecureItemDataBll(DatabaseHelperProvider.getHelper())
    } catch (e: SQLException) {
        throw DataException(e)
    }

    @Throws(DataException::class)
    fun getSecureItemShareBll(): SecureItemShareBll = try {
        SecureItemShareBll(DatabaseHelperProvider.getHelper())
    } catch (e: SQLException) {
        throw DataException(e)
    }

    @Throws(DataException::class)
    fun getShareSyncBll(): ShareSyncBll = try {
        ShareSyncBll(DatabaseHelperProvider.getHelper())
    } catch (e: SQLException) {
        throw DataException(e)
    }

    @Throws(DataException::class)
    fun getShareBatchFolderBll(): ShareBatchFolderBll = try {
        ShareBatchFolderBll(DatabaseHelperProvider.getHelper())
    } catch (e: SQLException) {
        throw DataException(e)
    }

    /**
     * Unlike the neighbouring getters this one has no try block, so an SQLException raised while
     * building ShareBll reaches the caller unchanged instead of as DataException.
     */
    @Throws(DataException::class)
    fun getShareBll(): ShareBll = ShareBll(DatabaseHelperProvider.getHelper())

    @Throws(DataException::class)
    fun getSharedFoldersViewBll(): SharedFoldersViewBll = try {
        SharedFoldersViewBll(DatabaseHelperProvider.getHelper())
    } catch (e: SQLException) {
        throw DataException(e)
    }

    @Throws(DataException::class)
    fun getSiteBll(): SiteBll = try {
        SiteBll(DatabaseHelperProvider.getHelper())
    } catch (e: SQLException) {
        throw DataException(e)
    }

    @Throws(DataException::class)
    fun getDeviceBll(): DeviceBll = try {
        DeviceBll(DatabaseHelperProvider.getHelper())
    } catch (e: SQLException) {
        throw DataException(e)
    }

    @Throws(DataException::class)
    fun getFolderBll(): FolderBll = try {
        FolderBll(DatabaseHelperProvider.getHelper())
    } catch (e: SQLException) {
        throw DataException(e)
    }

    @Throws(DataException::class)
    fun getKeyValueBll(): KeyValueBll = try {
        KeyValueBll(DatabaseHelperProvider.getHelper())
    } catch (e: SQLException) {
        throw DataException(e)
    }

    @Throws(DataException::class)
    fun getOrganizationBll(): OrganizationBll = try {
        OrganizationBll(DatabaseHelperProvider.getHelper())
    } catch (e: SQLException) {
        throw DataException(e)
    }

    /**
     * Start point for paging shares from the server, chosen in three steps: the stored last
     * share-sync date wins; otherwise, on a first sync, a configured seed value is read and parsed
     * as a DateTime; otherwise the current device's registration date. A null result makes
     * fetchAllShares skip the download loop entirely.
     */
    val sinceDate: DateTime?
        @Throws(DataException::class)
        get() {
            val lastSync = getKeyValueBll().getSharesSyncDate()
            if (lastSync != null) {
                return lastSync
            }
            if (getShareSyncBll().isFirstSync()) {
                return try {
                    // Opens the configuration query on the non-secure database helper rather than
                    // on the provider helper used by the data-access objects; SQLException from it
                    // is wrapped the same way.
                    val query = ConfigurationQuery(DatabaseHelperNonSecure.getHelper(App.getContext()))
                    val cf = query.findConfiguration("defaults@local.install", "seed_since")
                    // Joda parses the stored text; text it cannot parse throws
                    // IllegalArgumentException, which the SQLException catch does not convert.
                    DateTime(cf.value)
                } catch (ex: SQLException) {
                    throw DataException(ex)
                }
            }
            // Last fallback; with no current device the getter returns null and nothing is
            // fetched.
            val device = getDeviceBll().getCurrentDevice()
            return device?.getRegisteredDate()
        }

    /**
     * Order matters: sync bookkeeping is reset first, then each active organisation backup is
     * deleted on the server before it is deleted locally. If a server delete throws, that batch
     * and every later one stay in the local store, while the reset has already happened.
     */
    @Throws(DataException::class, ServerException::class)
    fun removeAllShareBatches() {
        getShareSyncBll().reset()
        val shareBll = getShareBll()
        for (share in shareBll.getActiveOrganizationBackups()) {
            serverApi.deleteShareBatch(share)
            shareBll.deleteShareBatch(share)
        }
    }

    // decrypt standard shareBatch, put into JSON, save in database
    @Throws(DataException::class)
    fun decryptStandardShare(share: Share, shareBll: ShareBll) {
        AppLogger.info("decryptAndUpdateStandardShare: start")

        requireStandardShare(share)

        val shareBatch = share.shareBatch
        val encryptedPayloads = share.encryptedPayloads
        if (encryptedPayloads == null) {
            AppLogger.info(
                "decryptAndUpdateStandardShare: encrypted payloads are <null>, share: %s, group: %s",
                share.uuid,
                shareBatch.getShareGroup()
            )
            // The early return skips the data clearing below, so the share keeps its data field on
            // this path.
            shareBll.deactivateSharedItems(shareBatch)
            return
        }

        // Any decryption failure inside handlePayloads is logged per payload, so this call does
        // not throw for a single unreadable payload.
        if (shareBatch.getSharedItems() == SharedItems.INDIVIDUAL) {
            handlePayloads(shareBatch, encryptedPayloads)
        }

        // Runs on the INDIVIDUAL and non-INDIVIDUAL paths alike, so the stored data is dropped
        // once the share has been handled.
        share.data = null
        AppLogger.info("decryptAndUpdateStandardShare: finish")
    }

    @Throws(DataException::class)
    fun updateSecureItemsFromJson(batch: ShareBatch, shareBll: ShareBll, decryptedPayload: String) {
        val sharePayload = gson.fromJson(decryptedPayload, SharePayload::class.java)
        if (!sharePayload.isValid()) {
            return
        }

        val siteBll = getSiteBll()

        // Keyed by uuid; each payload item removes its own entry, so whatever is left after the
        // loop is exactly the set of local items to deactivate.
        val items = LinkedHashMap<String, SecureItem>()
        for (item in shareBll.getSecureItems(batch)) {
            items[item.uuid] = item
        }

        val itemsForUpdate = LinkedHashMap<String, SecureItem>()
        val dataForUpdate = LinkedHashMap<String, Map<String, Any>>()
        for (shareItem in sharePayload.getItems()) {
            val uuid = shareItem.getUuid()
            var item = items[uuid]
            // A new item gets a random UUID as its id, unlike handlePayloadSecureItems, which
            // builds ids from share group plus item uuid.
            if (item == null) {
                item = SecureItem(batch.getProfileId(), batch.getPermission())
                item.id = UUID.randomUUID().toString()
                item.setCreatedDateNow()
            }

            // Marks the item active and copies the payload fields, so an item that was deactivated
            // earlier is revived when it reappears.
            applyJsonToSecureItem(item, siteBll, uuid, shareItem)

            itemsForUpdate[uuid] = item
            val data = shareItem.getData()
            dataForUpdate[uuid] = data

            items.remove(uuid)
        }

        // Deactivated items get no entry in dataForUpdate, so updateSecureItems writes no data for
        // them.
        for (item in items.values) {
            item.isActive = false
            itemsForUpdate[item.uuid] = item
        }

        updateSecureItems(batch, itemsForUpdate, dataForUpdate)
    }

    @Throws(DataException::class)
    fun decryptPayload(payload: String?): String {
        // Null and empty input fail the same way, before any parsing.
        if (payload == null || payload.isEmpty()) {
            throw DataException("Decrypt share: " + "no data.")
        }

        // Parsing happens outside the try below, so a JsonSyntaxException from malformed input
        // reaches the caller as is rather than as DataException.
        val data = gson.fromJson(payload, DataJson::class.java)
        if (data.key.isEmpty()) {
            throw DataException("Decrypt share: " + " no key.")
        }
        if (data.payload.isEmpty()) {
            throw DataException("Decrypt share: " + "no payload.")
        }
        try {
            val sharingKeysBll = SharingKeysBll(DatabaseHelperProvider.getHelper())
            // The sharing keys are looked up by the signed-in email held in MemoryStore; when no
            // row matches, the error carries that email and the table's row count.
            val sharingKey = sharingKeysBll.getSharingKeys(MemoryStore.INSTANCE.EMAIL)
            if (sharingKey == null) {
                val rows = sharingKeysBll.count()
                throw DataException(
                    "Decrypt share:  no user info, email: " + MemoryStore.INSTANCE.EMAIL + ", rows:" + rows
                )
            }

            // A null and an empty private key are reported separately.
            val myPrivateKey = sharingKey.getPrivateKey() ?: throw DataException("Decrypt share: " + " private key is null.")
            if (myPrivateKey.isEmpty()) {
                throw DataException("Decrypt share: " + " private key is empty.")
            }

            // A GeneralSecurityException from the current key is logged as a warning and the
            // archived keys are tried next; decryptWithArchivedKeys returns null when none works,
            // and the null check below turns that into an error.
            val aesKey: String? = try {
                ShareCrypto.decryptWithPrivateKey(
                    data.key,
                    myPrivateKey
                )
            } catch (e: GeneralSecurityException) {
                AppLogger.warn(e, "Decrypt share:  attempt to decrypt key with current private key")

                // NOTE: try with archived keys
                decryptWithArchivedKeys(data.key)
            }

            if (aesKey == null) {
                throw DataException("Decrypt share: " + " can not decrypt key.")
            }

            // An empty decrypted string is treated as failure too, so callers never receive an
            // empty payload.
            val dat = ShareCrypto.decryptAes(data.payload, aesKey)
            if (dat.isEmpty()) {
                throw DataException("Decrypt share: " + " no data at payload.")
            }
            return dat
        } catch (e: Exception) {
            throw DataException(e)
        }
    }

    @Throws(DataException::class)
    fun deleteEmptyBatches(shareBll: ShareBll, batches: List<ShareBatch>) {
        for (batch in batches) {
            if (!batch.isDeleted() && batch.getItems().size <= 0) {
                val accounts = batch.getAccounts()
                // The current user's email is matched case-insensitively against the single
                // account.
                if (accounts.size == 1 && accounts[0].getEmail().equals(
                        MemoryStore.INSTANCE.EMAIL,
                        ignoreCase = true
                    )
                ) {
                    try {
                        AppLogger.info("delete batch: %s, without accounts", batch.getShareGroup())
                        serverApi.deleteShareBatch(batch)
                        shareBll.deleteShareBatch(batch)
                    } catch (e: ServerException) {
                        AppLogger.info("Got server error during delete empty batches", e)
                    }
                }
            }
        }
    }

    @Throws(DataException::class)
    fun encryptJson(publicKey: String, json: String): String {
        try {
            AppLogger.info("encryptJson: start")
            val aesKey = ShareCrypto.generateAesKey()
            val encryptedJson = ShareCrypto.encryptAes(json, aesKey)
            val publicKeyBytes = Base64.decode(publicKey, Base64.DEFAULT)
            val encryptedKey = ShareCrypto.encryptWithPublicKey(aesKey, publicKeyBytes)
            val dataJson = DataJson(encryptedKey, encryptedJson)
            val result = gson.toJson(dataJson)
            AppLogger.info("encryptJson: finish")
            return result
        } catch (e: Exception) {
            throw DataException(e)
        }
    }

    /**
     * Copies payload fields onto an item and always marks it active. Profile and folder are
     * overwritten only when the payload carries them, so earlier values survive otherwise;
     * handlePayloadSecureItems sets both on the payload item before calling this, which decides
     * them for that path.
     */
    fun applyJsonToSecureItem(
        item: SecureItem,
        siteBll: SiteBll,
        uuid: String?,
        shareItem: SecureItemJson
    ) {
        item.isActive = true
        item.uuid = uuid
        item.name = shareItem.getName()
        // The item type is converted from the payload's type value through ItemType.from.
        val type = ItemType.from(shareItem.getType())
        item.itemType = type
        item.loginUrl = shareItem.getLoginUrl()

        // A site id that has no local site row becomes the Site.SITE_TO_UPDATE marker instead of
        // null; an absent or empty id leaves the item without a site.
        var site: Site? = null
        if (!shareItem.getSiteId().isNullOrEmpty()) {
            site = siteBll.getSite(shareItem.getSiteId())
            if (site == null) {
                site = Site.SITE_TO_UPDATE
            }
        }
        item.site = site
        item.subTitle = shareItem.getSubTitle()

        // Without a payload timestamp both dates become now; otherwise the created date is also
        // set to the payload's modified date, so a shared item's local created date equals its
        // last modification.
        val lastModifiedDate = shareItem.getLastModifiedDate()
        if (lastModifiedDate == null) {
            item.setLastModifiedDateNow()
            item.setCreatedDateNow()
        } else {
            item.setLastModifiedDateUtc(lastModifiedDate)
            item.setCreatedDateUtc(lastModifiedDate)
        }

        if (shareItem.getProfileId() != null) {
            item.profileId = shareItem.getProfileId()
        }
        if (shareItem.getFolder() != null) {
            item.folder = shareItem.getFolder()
        }
    }

    @Throws(DataException::class)
    fun handlePayloadSecureItems(
        sharePayloadSet: List<SharePayload>,
        pareBatch: ShareBatch
    ) {
        val siteBll = getSiteBll()
        val shareBll = getShareBll()
        val folderBll = getFolderBll()
        val secureItemBll = getSecureItemBll()
        val sharedFoldersByShareGroupViewBll = getSharedFoldersViewBll()

        // Working copy keyed by uuid: inserts and updates put into it and deletes remove from it,
        // which keeps the next payload's diff relative to what earlier payloads produced.
        val items = LinkedHashMap<String, SecureItem>()
        for (item in shareBll.getSecureItems(pareBatch)) {
            items[item.uuid] = item
        }

        val itemsForUpdate = LinkedHashMap<String, SecureItem>()
        val dataForUpdate = LinkedHashMap<String, Map<String, Any>>()

        for (sharePayload in sharePayloadSet) {
            AppLogger.debug("sharedPayload: %s items", sharePayload.getItems().size)
            val uuids = LinkedHashMap<String, SecureItemJson>()
            for (item in sharePayload.getItems()) {
                val data = item.getData()
                // True for every permission except READONLY_HIDDEN; the flag is stored inside the
                // item data itself, so it reaches the database with the rest of the data.
                data["password_visible_recipient"] =
                    pareBatch.getPermission() != Permission.READONLY_HIDDEN
                item.setData(data)

                // The batch's profile replaces any profile in the payload, and
                // applyJsonToSecureItem later copies it onto the item.
                item.setProfileId(pareBatch.getProfileId())

                // NOTE: folder uuid
                var folderUuid: String? = null
                // The payload's folder uuid is mapped to a local folder id through the
                // shared-folders view for this share group; with no matching view row folderUuid
                // stays null.
                if (!item.getFolderUuid().isNullOrEmpty()) {
                    val view = sharedFoldersByShareGroupViewBll.findFolder(pareBatch.getShareGroup(), item.getFolderUuid())
                    if (view != null) {
                        folderUuid = view.getFolderId()
                    }
                }

                // For OWNER, an item already known keeps its current folder; a new item goes to
                // the root (null folder) when its folder is unresolved or is the share group
                // itself, otherwise to the resolved folder.
                if (pareBatch.getPermission() === Permission.OWNER) {
                    val existence = items[item.getUuid()]
                    if (existence != null) {
                        // keep folder placement of existing items
                        item.setFolder(existence.folder)
                    } else if (folderUuid.isNullOrEmpty()) {
                        item.setFolder(null)
                    } else if (pareBatch.getShareGroup() == item.getFolderUuid()) {
                        item.setFolder(null)
                    } else {
                        item.setFolder(Folder(folderUuid))
                    }
                } else if (pareBatch.getPermission() === Permission.EDITOR ||
                    pareBatch.getPermission() === Permission.READONLY_HIDDEN ||
                    pareBatch.getPermission() === Permission.READONLY_VISIBLE) {
                    // For EDITOR and both read-only permissions a resolved folder wins; failing
                    // that, the folder whose id is built from share group plus payload folder uuid
                    // is used if it exists and is active, else the item falls back to the folder
                    // named by the share group. Any other permission leaves the payload's folder
                    // as it came.
                    if (!folderUuid.isNullOrEmpty()) {
                        item.setFolder(Folder(folderUuid))
                    } else {
                        // Same id formula as handlePayloadSharedFolders uses for inserted folders,
                        // so this finds folders created from a folders payload.
                        val existence = folderBll.getFolder(
                            Utils.generateId(pareBatch.getShareGroup() + item.getFolderUuid())
                        )
                        if (existence != null && existence.isActive) {
                            item.setFolder(existence)
                        } else {
                            item.setFolder(Folder(pareBatch.getShareGroup()))
                        }
                    }
                }

                // A later item with the same uuid in the same payload replaces the earlier one.
                uuids[item.getUuid()] = item
            }

            // split local and payload uuids into update, delete and insert sets
            val oldUuids: Set<String> = items.keys
            val newUuids: Set<String> = uuids.keys
            // updateUuids is the intersection; the symmetric difference of it with one side equals
            // that side minus the intersection, so deleteUuids holds local-only uuids and
            // insertUuids payload-only ones. Example: local {a, b}, payload {b, c} gives update
            // {b}, delete {a}, insert {c}. immutableCopy snapshots the Guava views, which would
            // otherwise change as the loops below edit items.
            val updateUuids = Sets.intersection(oldUuids, newUuids).immutableCopy()
            val deleteUuids = Sets.symmetricDifference(updateUuids, oldUuids).immutableCopy()
            val insertUuids = Sets.symmetricDifference(updateUuids, newUuids).immutableCopy()

            AppLogger.info(
                "handlePayloadSecureItems: insertSet with size %s",
                insertUuids.size
            )
            for (uuid in insertUuids) {
                // An OWNER never inserts a uuid that already exists among secure items, so an item
                // the owner already holds is not created a second time.
                if (pareBatch.getPermission() === Permission.OWNER && secureItemBll.existsByUuid(uuid)) continue

                AppLogger.debug("insert item with uuid $uuid", insertUuids.size)

                // Defensive; every insert uuid comes from the payload map, so this lookup is
                // expected to succeed.
                val shareItem = uuids[uuid] ?: continue

                val item = SecureItem(pareBatch.getProfileId(), pareBatch.getPermission())
                // Inserted ids are built from share group plus item uuid rather than being random,
                // so the same item shared through two groups gets two distinct local ids.
                val generatedId = Utils.generateId(pareBatch.getShareGroup() + shareItem.getUuid())
                item.id = generatedId

                applyJsonToSecureItem(item, siteBll, uuid, shareItem)

                itemsForUpdate[uuid] = item
                dataForUpdate[uuid] = shareItem.getData()

                // Recorded in the working map so that later payloads treat the item as existing.
                items[uuid] = item
            }

            AppLogger.info(
                "handlePayloadSecureItems: updateSet with size %s",
                updateUuids.size
            )
            for (uuid in updateUuids) {
                AppLogger.debug("update item with uuid $uuid", insertUuids.size)

                val item = items[uuid] ?: continue
                val shareItem = uuids[uuid] ?: continue
                // An update is skipped only when the folder is unchanged and either the payload
                // has no timestamp or the local copy is strictly newer; a folder change always
                // forces it. Example: same folder, local 10:05, payload 10:00 skips; payload 10:10
                // updates; payload with no date skips.
                if (item.folder != null && item.folder == shareItem.getFolder()) {
                    val lastModifiedDate = shareItem.getLastModifiedDate()
                    val itemLastModified = item.lastModifiedDateUtc
                    if (lastModifiedDate == null || itemLastModified != null && itemLastModified.isAfter(lastModifiedDate)) {
                        continue
                    }
                }

                // Every permission other than OWNER and EDITOR resets the id to the group-derived
                // form; OWNER and EDITOR keep the stored id.
                if (pareBatch.getPermission() !== Permission.OWNER && pareBatch.getPermission() !== Permission.EDITOR) {
                    val generatedId = Utils.generateId(pareBatch.getShareGroup() + shareItem.getUuid())
                    item.id = generatedId
                }

                applyJsonToSecureItem(item, siteBll, uuid, shareItem)

                itemsForUpdate[uuid] = item
                dataForUpdate[uuid] = shareItem.getData()

                items[uuid] = item
            }

            // Deletion is skipped for OWNER, so a payload that omits an owner's item never
            // deactivates it locally.
            if (pareBatch.getPermission() !== Permission.OWNER) {
                AppLogger.info(
                    "handlePayloadSecureItems: deleteSet with size %s",
                    deleteUuids.size
                )
                for (uuid in deleteUuids) {
                    AppLogger.debug("delete item with uuid $uuid", insertUuids.size)

                    val item = items[uuid] ?: continue

                    item.isActive = false

                    itemsForUpdate[uuid] = item
                    // Dropping queued data means a uuid inserted or updated by an earlier payload
                    // and deleted by a later one is stored inactive without data.
                    dataForUpdate.remove(uuid)

                    items.remove(uuid)
                }
            } else {
                AppLogger.info("handlePayloadSecureItems: deleteSet skipped, owner")
            }
        }

        // All payloads end up in one write; if no payload produced a change, updateSecureItems
        // returns without a transaction.
        updateSecureItems(pareBatch, itemsForUpdate, dataForUpdate)

        AppLogger.info("handlePayloadSecureItems: %s, payload finish", pareBatch.getShareGroup())
    }

    @Throws(DataException::class)
    fun handlePayloadSharedFolders(
        sharedPayloads: List<SharePayload>,
        batch: ShareBatch
    ) {
        AppLogger.info("handlePayloadSharedFolders: " + batch.getShareGroup() + ", prepare folders")
        val folderBll = getFolderBll()
        val folders = LinkedHashMap<String, Folder>()
        val existentFolders = folderBll.getSharedFolders(batch.getShareGroup())
        for (folder in existentFolders) {
            // The folder whose id equals the share group is kept out of the diff, so this method
            // never updates or deactivates it.
            if (folder.id != batch.getShareGroup()) {
                folders[folder.uuid] = folder
            }
        }

        val foldersForUpdate = LinkedHashSet<Folder>()
        val foldersForUpdateOrInsert = LinkedHashSet<Folder>()

        for (sharedPayload in sharedPayloads) {
            // A payload with no folder list or an empty one is skipped, so it cannot cause any
            // folder to be deactivated.
            val payloadSet = sharedPayload.getFolders() ?: continue
            if (payloadSet.isEmpty()) continue

            val newFolders = LinkedHashMap<String, FolderJson>()
            for (folder in payloadSet) {
                newFolders[folder.getUuid()] = folder
            }

            val oldUuids: Set<String> = folders.keys
            val newUuids: Set<String> = newFolders.keys
            val updateUuids = Sets.intersection(oldUuids, newUuids).immutableCopy()
            val deleteUuids = Sets.symmetricDifference(updateUuids, oldUuids).immutableCopy()
            val insertUuids = Sets.symmetricDifference(updateUuids, newUuids).immutableCopy()

            AppLogger.info(
                "handlePayloadSharedFolders: insertSet with size " + insertUuids.size
            )
            for (uuid in insertUuids) {
                val shareFolder = newFolders[uuid] ?: continue

                // The parent is always set below, either to the derived parent id or to the
                // share-group folder.
                val folder = Folder()
                val generatedId = Utils.generateId(batch.getShareGroup() + shareFolder.getUuid())
                folder.id = generatedId
                if (!shareFolder.getParentUuid().isNullOrEmpty()) {
                    val parentId =
                        Utils.generateId(batch.getShareGroup() + shareFolder.getParentUuid())
                    folder.parent = Folder(parentId)
                } else {
                    folder.parent = Folder(batch.getShareGroup())
                }
                folder.profileId = batch.getProfileId()
                folder.name = shareFolder.getName()
                folder.uuid = shareFolder.getUuid()
                folder.isActive = true
                folder.createdDate = shareFolder.getLastModifiedDate()
                folder.setLastModifiedDateNow()

                // A folder whose generated id already exists locally and whose parent is not the
                // share-group folder goes through createOrUpdate; every other new folder goes to
                // the create-only set, including an existing id that sits directly under the
                // share-group folder.
                if (folderBll.exists(folder.id) && folder.parent != null && folder.parent.id != batch.getShareGroup()) {
                    foldersForUpdateOrInsert.add(folder)
                } else {
                    foldersForUpdate.add(folder)
                }
            }

            AppLogger.info(
                "handlePayloadSharedFolders: updateSet with size %s",
                updateUuids.size
            )
            for (uuid in updateUuids) {
                val folder = folders[uuid] ?: continue
                val newFolder = newFolders[uuid]
                // An update needs a payload timestamp; a folder without one is left unchanged. The
                // payload date is read as UTC and only a strictly newer local date wins, so equal
                // times still update.
                if (newFolder != null && newFolder.getLastModifiedDate() != null) {
                    val lastModifiedDate = DateTime(
                        newFolder.getLastModifiedDate(),
                        DateTimeZone.UTC
                    )
                    val folderLastModified = folder.lastModifiedDateUtc
                    if (folderLastModified != null && folderLastModified.isAfter(lastModifiedDate)) {
                        continue
                    }

                    val generatedId = Utils.generateId(batch.getShareGroup() + newFolder.getUuid())
                    folder.id = generatedId
                    // The parent defaults to the share-group folder and also falls back to it when
                    // the derived parent id is not stored yet, e.g. when the parent is itself
                    // being inserted in this run, since inserts are written only after all
                    // payloads.
                    var parentId: String? = batch.getShareGroup()
                    if (!newFolder.getParentUuid().isNullOrEmpty()) {
                        parentId = Utils.generateId(batch.getShareGroup() + newFolder.getParentUuid())
                        if (!folderBll.exists(parentId)) {
                            parentId = batch.getShareGroup()
                        }
                    }

                    folder.parent = Folder(parentId)
                    folder.profileId = batch.getProfileId()
                    folder.name = newFolder.getName()
                    folder.lastModifiedDate = newFolder.getLastModifiedDate()

                    foldersForUpdateOrInsert.add(folder)
                }
            }

            // Only non-owners delete: a stored folder missing from the payload is deactivated,
            // renamed to a placeholder, queued for createOrUpdate and dropped from the working
            // map.
            if (batch.getPermission() !== Permission.OWNER) {
                AppLogger.info(
                    "handlePayloadSharedFolders: deleteSet with size " + deleteUuids.size
                )
                for (uuid in deleteUuids) {
                    val folder = folders[uuid] ?: continue
                    folder.isActive = false
                    folder.name = "pending_delete"
                    folder.setLastModifiedDateNow()

                    foldersForUpdateOrInsert.add(folder)
                    folders.remove(folder.uuid)
                }
            }
        }

        // Plain creates run before createOrUpdate inside one transaction; any exception from the
        // block is rethrown as DataException.
        try {
            folderBll.runInTransaction {
                for (folder in foldersForUpdate) {
                    folderBll.create(folder)
                }
                for (folder in foldersForUpdateOrInsert) {
                    folderBll.createOrUpdate(folder)
                }
            }
        } catch (e: Exception) {
            throw DataException(e)
        }

        AppLogger.info("handlePayloadSharedFolders: %s, payload finish", batch.getShareGroup())
    }

    @Throws(DataException::class)
    fun handlePayloadSharedRootFolders(
        sharedPayloads: List<SharePayload>,
        shareBatch: ShareBatch,
        all: Boolean
    ) {
        AppLogger.info("handlePayloadSharedRootFolders: " + shareBatch.getShareGroup() + ", prepare folders")
        val shareBatchFolderBll = getShareBatchFolderBll()
        val folders = LinkedHashMap<String, ShareBatchFolder>()
        val existentFolders = shareBatchFolderBll.getByShareGroup(shareBatch.getShareGroup())
        for (folder in existentFolders) {
            // Links that point at the share-group folder itself are kept out of the diff.
            if (folder.getFolderId() != shareBatch.getShareGroup()) {
                folders[folder.getFolderUuid()] = folder
            }
        }

        val foldersForUpdate = LinkedHashSet<ShareBatchFolder>()
        val foldersForUpdateOrInsert = LinkedHashSet<ShareBatchFolder>()
        val rootFolderForUpdateOrInsert = LinkedHashSet<ShareBatchFolder>()

        for (sharedPayload in sharedPayloads) {
            val payloadSet = sharedPayload.getRootFolders() ?: continue
            if (payloadSet.isEmpty()) continue

            val newFolders = LinkedHashMap<String, FolderJson>()
            for (folder in payloadSet) {
                newFolders[folder.getUuid()] = folder
            }

            val oldUuids: Set<String> = folders.keys
            val newUuids: Set<String> = newFolders.keys
            // updateUuids holds uuids only in the payload and deleteUuids those only stored
            // locally. Example: stored {x}, payload {x, y} gives updateUuids {y} and deleteUuids
            // {}.
            val updateUuids: Set<String> = Sets.difference(newUuids, oldUuids).immutableCopy()
            val deleteUuids: Set<String> = Sets.difference(oldUuids, newUuids).immutableCopy()

            AppLogger.info(
                "handlePayloadSharedRootFolders: insertRootFolders with size %s",
                updateUuids.size
            )
            for (uuid in updateUuids) {
                val newFolder = newFolders[uuid] ?: continue

                val folder = ShareBatchFolder()
                // Each new link row gets a random uuid of its own; the shared folder's uuid goes
                // into folderUuid.
                folder.setUuid(UUID.randomUUID().toString())
                // The linked folder is the payload's folder id when given, as createShare
                // supplies, otherwise the id built from share group plus folder uuid.
                val parentFolderUuid = if (!newFolder.getFolderId().isNullOrEmpty())
                    newFolder.getFolderId()
                else
                    Utils.generateId(shareBatch.getShareGroup() + newFolder.getUuid())
                folder.setFolder(Folder(parentFolderUuid))
                folder.setShareGroup(shareBatch.getShareGroup())
                folder.setFolderUuid(newFolder.getUuid())
                // A payload entry without an active flag counts as active.
                folder.setActive(newFolder.getActive() ?: true)
                folder.setCreatedDateNow()
                folder.setLastModifiedDateNow()

                // When a link for that folder and group already exists the row is upserted,
                // otherwise plainly created.
                if (shareBatchFolderBll.exists(parentFolderUuid, shareBatch.getShareGroup())) {
                    rootFolderForUpdateOrInsert.add(folder)
                } else {
                    foldersForUpdate.add(folder)
                }
                // Added to the working map so a later payload does not insert the same link again.
                folders[folder.getFolderUuid()] = folder
            }

            // With all false, an OWNER batch only gains links and never loses them.
            if (!all && shareBatch.getPermission() === Permission.OWNER) continue

            AppLogger.info(
                "handlePayloadSharedRootFolders: deleteRootFolders with size %s",
                deleteUuids.size
            )
            for (uuid in deleteUuids) {
                val folder = folders[uuid] ?: continue
                folder.setActive(false)
                folder.setLastModifiedDateNow()

                foldersForUpdateOrInsert.add(folder)
                folders.remove(folder.getFolderUuid())
            }
        }

        // Deactivations are written first, then creates, then upserts, all in one transaction;
        // exceptions come back as DataException.
        try {
            shareBatchFolderBll.runInTransaction {
                for (folder in foldersForUpdateOrInsert) {
                    shareBatchFolderBll.update(folder)
                }
                for (folder in foldersForUpdate) {
                    shareBatchFolderBll.create(folder)
                }
                for (folder in rootFolderForUpdateOrInsert) {
                    shareBatchFolderBll.createOrUpdate(folder)
                }
            }
        } catch (e: Exception) {
            throw DataException(e)
        }

        AppLogger.info("handlePayloadSharedRootFolders: %s, payload finish", shareBatch.getShareGroup())
    }

    @Throws(DataException::class)
    fun handlePayloads(batch: ShareBatch, decryptedPayloads: Array<String>) {
        AppLogger.info("handlePayloads: " + batch.getShareGroup() + ", start, gather items")
        val share: MutableList<SharePayload> = ArrayList()
        for (encryptedPayload in decryptedPayloads) {
            AppLogger.info("handlePayloads: " + batch.getShareGroup() + ", decryptedPayload payload start")
            // The log entry is built before decryption so a failure can still be logged with the
            // batch it belongs to.
            val shareLog = ShareLog(batch)
            try {
                val decryptedPayload = decryptPayload(encryptedPayload)
                shareLog.setPayload(decryptedPayload)
                shareLog.setMessage("receive INDIVIDUAL share")
                shareLog.setPayload(decryptedPayload)
                // Every successfully decrypted payload is written to the share log before it is
                // parsed.
                ShareLogWriter.write(shareLog)

                val sharePayload =
                    gson.fromJson(decryptedPayload, SharePayload::class.java)
                // Payloads that parse but fail isValid are dropped silently.
                if (sharePayload.isValid()) {
                    share.add(sharePayload)
                }
            } catch (e: DataException) {
                AppLogger.error(e, gson.toJson(shareLog))
            }
        }

        if (batch.getPermission() === Permission.OWNER) {
            AppLogger.info("skip handling folders for permission owner")
        } else {
            handlePayloadSharedFolders(share, batch)
            handlePayloadSharedRootFolders(share, batch, true)
        }
        handlePayloadSecureItems(share, batch)
        AppLogger.info("handlePayloads: finish")
    }

    /**
     * Returns true when a subscription row exists for the current email, and false when there is
     * none or when any exception occurs, which is logged.
     */
    fun hasActiveSubscription(): Boolean {
        try {
            val bll = SubscriptionBll(DatabaseHelperProvider.getHelper())
            val userSubscription = bll.getSubscription(MemoryStore.INSTANCE.EMAIL)
            if (userSubscription != null) {
                if (userSubscription.getType() === SubscriptionType.FREE) {
                    val db = DeviceBll(DatabaseHelperProvider.getHelper())
                    val device = db.getCurrentDevice()
                    if (device != null) {
                        device.isTrial()
                    }
                }
                return true
            }
        } catch (e: Exception) {
            AppLogger.error(e)
            return false
        }

        return false
    }

    @Throws(DataException::class)
    fun canDecryptShare(share: Share): Boolean {
        requireStandardShare(share)
        val batch = share.shareBatch
        val payloads = share.encryptedPayloads ?: return true
        for (payload in payloads) {
            val decrypted = decryptPayload(payload)
            if (batch.getSharedItems() === SharedItems.INDIVIDUAL) {
                val sharePayload =
                    gson.fromJson(decrypted, SharePayload::class.java)
                if (!sharePayload.isValid()) {
                    return false
                }
            }
        }

        return true
    }

    @Throws(DataException::class)
    fun markExpired() {
        AppLogger.info("markExpired")

        val shareBll = getShareBll()
        for (batch in shareBll.getActiveShares()) {
            if (!batch.isExpirable()) continue
            val expirationDate = batch.getExpirationDate()
            if (expirationDate != null && expirationDate.isBeforeNow) {
                shareBll.deleteShareBatch(batch)
            }
        }

        AppLogger.info("finish markExpired")
    }

    /**
     * Each require method throws IllegalStateException through Guava's checkState when the share
     * or batch is of another kind; public methods call them first so they stop before touching
     * data.
     */
    fun requireOrganizationBackupShare(share: Share) {
        requireOrganizationBackupBatch(share.shareBatch)
    }

    /**
     * Compares the type directly with ORGANIZATION_BACKUP, while the emergency and standard checks
     * use the batch's own predicates.
     */
    fun requireOrganizationBackupBatch(batch: ShareBatch) {
        Conditions.checkState(
            batch.getType() == ShareType.ORGANIZATION_BACKUP,
            "Requires shares with type: ${ShareType.ORGANIZATION_BACKUP}"
        )
    }

    fun requireEmergencyShare(share: Share) {
        requireEmergencyBatch(share.shareBatch)
    }

    fun requireEmergencyBatch(batch: ShareBatch) {
        Conditions.checkState(
            batch.isEmergency(),
            "Requires shares with type: ${ShareType.EMERGENCY_ACCESS}"
        )
    }

    fun requireStandardShare(share: Share) {
        requireStandardBatch(share.shareBatch)
    }

    fun requireStandardBatch(batch: ShareBatch) {
        Conditions.checkState(
            batch.isStandard(),
            "Requires shares with type: ${ShareType.STANDARD}"
        )
    }

    @Throws(DataException::class, ServerException::class)
    fun processApiResponse(shares: SharesResponse.Shares) {
        AppLogger.info("processApiResponse: start")

        val shareBll = getShareBll()

        val sharesBatches = shares.getBatches()
        processBatches(sharesBatches)
        AppLogger.info("processApiResponse: done processBatches")

        val sharesSent = shares.getSent()
        processSentShares(sharesSent, shareBll)
        AppLogger.info("processApiResponse: done processSent")

        val sharesReceived = shares.getReceived()
        processReceivedShares(sharesReceived, shareBll)
        AppLogger.info("processApiResponse: done processReceived")

        autoAcceptOrgShares(shareBll)
        AppLogger.info("processApiResponse: done autoAcceptOrgShares")

        val batches = shareBll.getActiveShares()
        deleteEmptyBatches(shareBll, batches)
        AppLogger.info("processApiResponse: done deleteEmptyBatches")

        cleanupShareData(shareBll)
        AppLogger.info("processApiResponse: done cleanupShareData")

        AppLogger.info("processApiResponse: finish ")
    }

    @Throws(DataException::class)
    fun processBatches(sharesBatches: Array<ShareBatchJson>) {
        val shareBll = getShareBll()
        val pan = MemoryStore.INSTANCE.EMAIL
        for (batchJson in sharesBatches) {
            //NOTE: Permission changed 'owner' -> 'not-owner' remove all accounts except receiver
            val localBatch = shareBll.findShareBatchByGroup(batchJson.getShareGroup())
            if (localBatch != null) {
                val localPermission = localBatch.getPermission()
                val batchPermission = batchJson.getPermission()
                // Example: local EDITOR, server READONLY_VISIBLE removes other users' shares;
                // local READONLY_VISIBLE, server OWNER removes nothing.
                if ((localPermission === Permission.EDITOR || localPermission === Permission.OWNER) &&
                    batchPermission !== Permission.OWNER &&
                    batchPermission !== Permission.EDITOR
                ) {
                    val accounts = shareBll.getShares(localBatch)
                    for (account in accounts) {
                        if (!pan.equals(account.receiver, ignoreCase = true)) {
                            shareBll.deleteShare(account)
                        }
                    }
                }
            } else if (!batchJson.isActive()) {
                AppLogger.debug(
                    "processBatches: skip share_batch, it's already deleted (uuid:%s, group: %s, active: %b",
                    batchJson.getUuid(),
                    batchJson.getShareGroup(),
                    batchJson.isActive()
                )
                continue
            }

            val batch = parseShareBatch(batchJson)

            // For an incoming batch whose metadata the server reports cleared, the event is logged
            // and the local metadata is cleared too.
            if (batch.isIncoming() && batch.isMetadataCleared()) {
                val shareLog: ShareLogEntry = ShareLog(batch)
                shareLog.setMessage("metadata is cleared")
                ShareLogWriter.write(shareLog)

                batch.clearMetadata()
            }

            if (!batchJson.isActive()) {
                // Saving before deleting lets the deletion act on the row as the server last
                // described it.
                shareBll.saveShareBatch(batch)
                shareBll.deleteShareBatch(batch)
            } else {
                batch.setActive(true)
                shareBll.saveShareBatch(batch)
            }
        }
    }

    @Throws(ServerException::class, DataException::class)
    fun processEmergencyShare(
        shareBll: ShareBll,
        responseShares: MutableList<ShareJson>,
        share: ShareJson,
        mySubShare: Share
    ) {
        requireEmergencyShare(mySubShare)

        val sharesLink = share.getDataLink()
        if (sharesLink?.getUrl() == null) {
            return
        }

        val sharedData = serverApi.downloadSharedData(sharesLink.getUrl())
        if (sharedData == null) {
            return
        }

        try {
            val dataDecoder = ShareDataDecoder()
            val encryptedPayload = dataDecoder.decode(sharedData)

            val shareBatch = mySubShare.shareBatch
            updateSecureItemsFromJson(shareBatch, shareBll, decryptPayload(encryptedPayload))

            // The queued status is the one the caller already set on mySubShare; both calls in
            // processReceivedShares set SHARED first.
            val responseItem = ShareJson(mySubShare.uuid)
            responseItem.setStatus(mySubShare.status)
            responseShares.add(responseItem)
        } catch (e: IOException) {
            // An IOException while decoding the downloaded data is reported as the server being
            // unavailable.
            throw ServerNotAvailableException()
        }
    }

    @Throws(DataException::class, ServerException::class)
    fun processReceivedShares(shares: Array<ShareJson>?, shareBll: ShareBll) {
        if (shares == null) {
            AppLogger.info("processReceived: skip")
            return
        }

        AppLogger.info("processReceived: start")

        val responseShares = ArrayList<ShareJson>()
        val batches = ArrayList<ShareBatch>()

        for (share in shares) {
            val status = share.getStatus()
            if (status == null) {
                AppLogger.error(
                    "Get unknown status during process received shares, status: '" + share.getStatusName() + "' uuid: '" + share.getUuid() + "'"
                )
                continue
            }

            val pan = MemoryStore.INSTANCE.EMAIL
            val permission = share.getPermission()
            // When the current user is the receiver with OWNER or EDITOR permission, only METADATA
            // and UPDATED statuses are handled; other statuses for such shares are skipped.
            if (pan.equals(
                    share.getReceiver(),
                    ignoreCase = true
                ) && (permission === Permission.OWNER || permission === Permission.EDITOR)
            ) {
                when (status) {
                    ShareStatus.METADATA, ShareStatus.UPDATED -> {
                    }
                    else -> continue
                }
            }

            // Shares whose group has no local batch are skipped, which relies on processBatches
            // having stored the batches first.
            val localBatch = shareBll.getShareBatch(share.getShareGroup())
            if (localBatch == null) {
                AppLogger.info(
                    "'share_batch' does not contain row with '%s' group",
                    share.getShareGroup()
                )
                continue
            }
            // A batch is added once per share, so the final loop can refresh the same batch
            // several times.
            if (localBatch.isStandard() && localBatch.isIncoming()) {
                batches.add(localBatch)
            }

            var hasChanges = true
            val isNewOrInactive: Boolean

            // A share not stored yet starts active and bound to the local batch; isNewOrInactive
            // marks first sight or reactivation and decides change notification for PENDING and
            // UPDATED.
            var mySubShare = shareBll.getShareByUuid(share.getUuid())
            if (mySubShare == null) {
                mySubShare = Share()
                mySubShare.isActive = true
                mySubShare.setCreatedDateNow()
                mySubShare.uuid = share.getUuid()
                mySubShare.shareBatch = localBatch

                isNewOrInactive = true
            } else {
                isNewOrInactive = !mySubShare.isActive
            }

            val oldStatus = mySubShare.status
            mySubShare.status = status
            mySubShare.sender = share.getSender()
            mySubShare.receiver = share.getReceiver()
            mySubShare.setLastModifiedDateUtc(share.getLastModifiedDate())

            // Terminal statuses deactivate the share and the batch's shared items; for
            // non-standard shares the notification is suppressed when the previous status was
            // already terminal.
            when (status) {
                ShareStatus.CANCELED, ShareStatus.EXPIRED, ShareStatus.DECLINED, ShareStatus.REJECTED, ShareStatus.REVOKED -> {
                    mySubShare.isActive = false
                    if (mySubShare.isStandard) {
                        shareBll.deactivateSharedItems(mySubShare.shareBatch)
                    } else {
                        hasChanges = oldStatus !== ShareStatus.CANCELED && oldStatus !== ShareStatus.EXPIRED && oldStatus !== ShareStatus.DECLINED && oldStatus !== ShareStatus.REJECTED && oldStatus !== ShareStatus.REVOKED
                        shareBll.deactivateSharedItems(localBatch)
                    }
                }
                // An emergency share is accepted at once: its status becomes SHARED and its data
                // is downloaded. A standard share only stores its encrypted data and waits,
                // counting as a change only when new or reactivated.
                ShareStatus.PENDING -> {
                    if (mySubShare.isEmergency) {
                        hasChanges = oldStatus !== ShareStatus.SHARED
                        mySubShare.status = ShareStatus.SHARED
                        processEmergencyShare(
                            shareBll, responseShares, share, mySubShare
                        )
                    } else if (mySubShare.isStandard) {
                        mySubShare.data = share.getData()
                        hasChanges = isNewOrInactive
                    }
                }
                // An update marks the share SHARED; a standard share's data is decrypted and
                // applied and SHARED is queued for the server, while an emergency share downloads
                // its data file again.
                ShareStatus.UPDATED -> {
                    mySubShare.status = ShareStatus.SHARED
                    if (mySubShare.isStandard) {
                        mySubShare.data = share.getData()
                        decryptStandardShare(mySubShare, shareBll)

                        val returnRequest = ShareJson(mySubShare.uuid)
                        returnRequest.setStatus(mySubShare.status)
                        responseShares.add(returnRequest)
                    } else if (mySubShare.isEmergency) {
                        processEmergencyShare(
                            shareBll, responseShares, share, mySubShare
                        )
                    }
                    hasChanges = isNewOrInactive
                }
                // Metadata-only changes are acknowledged by queuing SHARED without touching any
                // data.
                ShareStatus.METADATA -> {
                    mySubShare.status = ShareStatus.SHARED

                    val returnRequest = ShareJson(mySubShare.uuid)
                    returnRequest.setStatus(mySubShare.status)
                    responseShares.add(returnRequest)
                }
                else -> {
                }
            }

            // Notifies only when hasChanges is still true and the incoming status differs from the
            // stored one; e.g. a known active share going from PENDING to PENDING never notifies.
            if (hasChanges && oldStatus !== status) {
                shareBll.notifyShareChanged(mySubShare)
            }

            // Inactive shares are deleted rather than saved, so terminal statuses remove the local
            // row.
            if (mySubShare.isActive) {
                shareBll.saveShare(mySubShare)
            } else {
                shareBll.deleteShare(mySubShare)
            }

            shareBll.updateStatus(localBatch)
            shareBll.saveShareBatch(localBatch)
        }

        // The patch is sent even when no acknowledgement was queued, and the batches it returns go
        // through processBatches.
        val response = serverApi.patchShares(responseShares)
        val responseBatches = response.batches
        processBatches(responseBatches)

        for (batch in batches) {
            shareBll.refreshSharedItems(batch)
            batch.markSynced(shareBll.repository)
            shareBll.saveShareBatch(batch)
        }

        AppLogger.info("processReceived: finish")
    }

    @Throws(DataException::class, ServerException::class)
    fun processSentShares(shares: Array<ShareJson>, shareBll: ShareBll) {
        val batches = ArrayList<ShareBatch>()

        for (share in shares) {
            val status = share.getStatus()
            if (status == null) {
                AppLogger.error(
                    "Get unknown status during process sent shares, status: '" + share.getStatusName() + "' uuid: '" + share.getUuid() + "'"
                )
                continue
            }

            // nullToEmpty keeps the equals calls below working when no email is stored.
            val pan = TextHelper.nullToEmpty(
                MemoryStore.INSTANCE.EMAIL
            )
            val permission = share.getPermission()
            if (pan.equals(
                    share.getReceiver(),
                    ignoreCase = true
                ) && permission !== Permission.OWNER && permission !== Permission.EDITOR
            ) {
                continue
            } else if (pan.equals(share.getReceiver(), ignoreCase = true)
                && (permission === Permission.OWNER || permission === Permission.EDITOR)
            ) {
                when (status) {
                    ShareStatus.METADATA, ShareStatus.UPDATED -> continue
                    else -> {
                    }
                }
            }

            val localBatch = shareBll.getShareBatch(share.getShareGroup())
            if (localBatch != null && localBatch.isStandard() && localBatch.isIncoming()) {
                batches.add(localBatch)
            }

            var shareData = shareBll.getShareByUuid(share.getUuid())
            if (shareData == null) {
                shareData = Share()
                shareData.isActive = true
                shareData.setCreatedDateNow()
                shareData.uuid = share.getUuid()
                // Unlike processReceivedShares, a share whose group has no local batch is not
                // skipped here; the batch is looked up again and assigned as found.
                shareData.shareBatch = shareBll.getShareBatch(share.getShareGroup())
                shareData.sender = share.getSender()
                shareData.receiver = share.getReceiver()
                shareData.receiverPk = share.getReceiverPk()
                shareData.setLastModifiedDateNow()
                shareData.status = share.getStatus()
                shareBll.saveShare(shareData)

                // For a new pending share addressed to the current user the encrypted data is
                // stored and a change announced; then the loop moves on without the status
                // handling below.
                if (pan.equals(
                        share.getReceiver(),
                        ignoreCase = true
                    ) && share.getStatus() === ShareStatus.PENDING
                ) {
                    shareData.data = share.getData()
                    shareBll.updateShare(shareData)
                    shareBll.notifyShareChanged(shareData)
                }
                continue
            }

            val oldStatus = shareData.status
            shareData.receiverPk = share.getReceiverPk()
            shareData.setLastModifiedDateNow()
            var hasChanges = true
            // hasChanges stays true only for REQUESTED, APPROVED, REJECTED, PENDING and a first
            // SHARED, and even then a notification needs an actual status change.
            when (status) {
                ShareStatus.REQUESTED -> {
                    if (oldStatus !== status) {
                        shareData.status = ShareStatus.REQUESTED
                        shareBll.updateShare(shareData)
                        sendShareUpdate(shareData)
                    } else {
                        hasChanges = false
                    }
                }
                ShareStatus.APPROVING -> {
                    hasChanges = false
                }
                ShareStatus.APPROVED -> {
                    if (oldStatus !== status) {
                        shareData.status = ShareStatus.APPROVED
                        shareBll.updateShare(shareData)
                        sendShareUpdate(shareData)
                    } else {
                        hasChanges = false
                    }
                }
                // WAITING and WAITING_4_DATA both route the share to the sender-side step for its
                // kind: sendStandardShares, approveEmergencyShare or approveBackupShare.
                ShareStatus.WAITING -> {
                    shareData.status = ShareStatus.WAITING
                    shareBll.updateShare(shareData)
                    if (shareData.isStandard) {
                        sendStandardShares(listOf(shareData))
                    } else if (shareData.isEmergency) {
                        approveEmergencyShare(shareData)
                    } else if (shareData.isBackup) {
                        approveBackupShare(shareData)
                    }
                    hasChanges = false
                }
                ShareStatus.WAITING_4_DATA -> {
                    shareData.status = ShareStatus.WAITING_4_DATA
                    shareBll.updateShare(shareData)
                    if (shareData.isStandard) {
                        sendStandardShares(listOf(shareData))
                    } else if (shareData.isEmergency) {
                        approveEmergencyShare(shareData)
                    } else if (shareData.isBackup) {
                        approveBackupShare(shareData)
                    }
                    hasChanges = false
                }
                // RESET resends standard or emergency data but has no backup branch.
                ShareStatus.RESET -> {
                    shareData.status = ShareStatus.RESET
                    shareBll.updateShare(shareData)
                    if (shareData.isStandard) {
                        sendStandardShares(listOf(shareData))
                    } else if (shareData.isEmergency) {
                        approveEmergencyShare(shareData)
                    }
                    hasChanges = false
                }
                // These keep the row but inactive, while REJECTED and EXPIRED delete it.
                ShareStatus.CANCELED, ShareStatus.DECLINED, ShareStatus.REVOKED -> {
                    shareData.isActive = false
                    shareBll.updateShare(shareData)
                    hasChanges = false
                }
                ShareStatus.REJECTED -> {
                    shareData.status = ShareStatus.REJECTED
                    shareBll.deleteShare(shareData)
                }
                ShareStatus.EXPIRED -> {
                    shareData.status = ShareStatus.EXPIRED
                    shareBll.deleteShare(shareData)
                    hasChanges = false
                }
                ShareStatus.PENDING -> {
                    shareData.isActive = true
                    shareData.data = share.getData()
                    shareData.status = ShareStatus.PENDING
                    shareBll.updateShare(shareData)
                }
                ShareStatus.SHARED -> {
                    if (oldStatus !== ShareStatus.SHARED) {
                        shareData.status = ShareStatus.SHARED
                    } else {
                        hasChanges = false
                    }
                    shareData.status = ShareStatus.SHARED
                    shareBll.updateShare(shareData)
                }
                ShareStatus.METADATA -> {
                    shareData.status = ShareStatus.METADATA
                    shareBll.updateShare(shareData)
                    hasChanges = false
                }
                ShareStatus.UNRESPONSIVE, ShareStatus.UPDATED -> {
                    hasChanges = false
                }
                else -> {
                    AppLogger.error(
                        "Unexpected state of sent share, status: '" + status + "' uuid: '" + share.getUuid() + "'"
                    )
                    hasChanges = false
                }
            }

            if (hasChanges && status !== oldStatus) {
                shareBll.notifyShareChanged(shareData)
            }
        }

        // Marked synced once per share that named the batch, so a batch may be saved several
        // times.
        for (batch in batches) {
            batch.markSynced(shareBll.repository)
            shareBll.saveShareBatch(batch)
        }
    }

    @Throws(DataException::class)
    fun parseShareBatch(json: ShareBatchJson): ShareBatch {
        val organizationId = ensureOrganizationProfile(json)

        val batch = getShareBll().getShareBatch(json.getShareGroup()) ?: ShareBatch(json.getShareGroup())
        batch.setUuid(json.getUuid())
        batch.setName(json.getName())
        batch.setDataFileHash(json.getDataFileHash())

        // Lists.transform gives a lazily converted view of the JSON lists rather than an eagerly
        // built list.
        batch.setAccounts(Lists.transform(json.getAccounts()) { ShareBatch.Account(it) })
        batch.setFolders(Lists.transform(json.getFolders()) { ShareBatch.BatchFolder(it) })

        batch.setExpirationDate(json.getExpirationDate())
        batch.setCreatedDate(json.getCreatedDate())
        batch.setSharedItems(json.getSharedItems())
        batch.setMessage(json.getMessage())

        val p = json.getPermission()
        if (p != null && p !== Permission.NONE) {
            batch.setPermission(p)
        } else {
            AppLogger.info("PBA-2571: permission '%s'", p?.toString() ?: "<null>")
        }

        batch.setType(json.getType())
        batch.setProfileId(organizationId ?: Profiles.getPersonalProfile().getId())

        val serverTime = json.getServerTime()
        batch.setServerTime(serverTime)

        batch.setAccessTimeout(json.getAccessTimeout())
        return batch
    }

    @Throws(ServerException::class, DataException::class)
    fun syncOrganizationBackup() {
        val status = SyncStatus()
        if (status.isBackupEnabled())
            createOrganizationBackup()
        else
            removeAllShareBatches()
    }

    @Throws(DataException::class, ServerException::class)
    fun autoAcceptOrgShares(shareBll: ShareBll) {
        val organization = Profiles.getOrganizationProfile() ?: return

        val shares = shareBll.getPendingOrganizationShares(organization.getId(), MemoryStore.INSTANCE.EMAIL)
        for (s in shares) {
            serverApi.markShared(s)
            shareBll.saveShare(s)
            decryptStandardShare(s, shareBll)
            s.status = ShareStatus.SHARED
            shareBll.updateShare(s)
            val b = s.shareBatch
            b.markSynced(shareBll.repository)
            shareBll.updateShareBatch(b)
            ShareBadgeUpdater(shareBll.getDatabaseHelper()).update()
        }
    }

    @Throws(DataException::class)
    fun cleanUpDuplicatedItems() {
        AppLogger.info("cleanUpDuplicatedItemsAtShares")
        val secureItemBll = getSecureItemBll()
        val secureItemShareBll = getSecureItemShareBll()

        try {
            secureItemBll.runInTransaction {
                secureItemShareBll.deleteDuplicatedItems(secureItemBll)
            }
        } catch (e: Exception) {
            throw DataException(e)
        }

        AppLogger.info("finish cleanUpDuplicatedItemsAtShares")
    }

    @Throws(DataException::class)
    fun ensureOrganizationProfile(json: ShareBatchJson): String? {
        val organizationId = json.getOrganizationId() ?: return null

        val bll = getOrganizationBll()
        var organization = bll.getOrganization(organizationId)
        if (organization != null && organization.isActive()) {
            return organizationId
        }

        if (organization == null) {
            organization = Organization()
            organization.setId(organizationId)
        }
        organization.setActive(true)
        organization.setName(json.getOrganizationName())
        bll.save(organization)
        Profiles.reload(App.getContext(), DatabaseHelperProvider.getHelper())
        return organizationId
    }

    @Throws(ServerException::class, DataException::class)
    fun removeDuplicateOrgBackups() {
        val batches = getShareBll().getActiveOrganizationBackups()
        if (batches.size > 1) {
            removeAllShareBatches()
        }
    }

    @Throws(ServerException::class, DataException::class)
    fun fetchAllShares() {
        var sinceTimestamp = sinceDate
        val pagesRoot = File(context.filesDir, PAGES_DIR)
        val responseFiles: MutableList<File> = ArrayList()

        if (pagesRoot.exists()) {
            val cleaner = DirectoryCleaner(pagesRoot)
            cleaner.clean()
        } else {
            // The app's files directory already exists, so only the pages folder itself needs
            // creating.
            pagesRoot.mkdir()
        }

        // download all pages to files first, then process them
        while (sinceTimestamp != null) {
            try {
                val response = serverApi.getSharesSince(sinceTimestamp)
                val responseContent = response.string()
                val responseModel: ResponseWithNext = gson.fromJson(
                    responseContent, ResponseWithNext::class.java
                )

                val responseFile = File(pagesRoot, sinceTimestamp.toString())
                // A leftover file of the same name is removed first because the sink below
                // appends.
                if (responseFile.exists()) {
                    responseFile.delete()
                }
                Files.asCharSink(responseFile, Charsets.UTF_8, FileWriteMode.APPEND).write(responseContent)
                responseFiles.add(responseFile)
                // A page without a next value ends the download loop.
                sinceTimestamp = responseModel.next
            } catch (e: IOException) {
                throw DataException(e)
            }
        }

        for (responseFile in responseFiles) {
            try {
                val responseContent = Files.asCharSource(responseFile, Charsets.UTF_8).read()
                val responseModel: SharesResponse = gson.fromJson(
                    responseContent, SharesResponse::class.java
                )
                // Any exception from a page stops the loop, leaving the remaining pages unapplied
                // and the sync unmarked.
                processApiResponse(responseModel.shares)
            } catch (e: IOException) {
                throw DataException(e)
            }
        }

        val cleaner = DirectoryCleaner(pagesRoot)
        cleaner.clean()
        val shareSyncBll = getShareSyncBll()
        shareSyncBll.markSynced()
    }

    // clear share data except for own active pending shares
    @Throws(DataException::class)
    fun cleanupShareData(shareBll: ShareBll) {
        // Every other share is rewritten with null data and a new modified date, even when its
        // data was already null.
        val toMe = TextHelper.nullToEmpty(
            MemoryStore.INSTANCE.EMAIL
        )

        val shares = shareBll.getAllShares()
        for (share in shares) {
            if (share.isActive && toMe == share.receiver && share.status === ShareStatus.PENDING) continue

            share.data = null
            share.setLastModifiedDateNow()
            shareBll.updateShare(share)
        }
    }

    @Throws(ServerException::class, DataException::class)
    fun approveBackupShare(share: Share) {
        requireOrganizationBackupShare(share)

        if (share.receiverPk.isNullOrEmpty()) {
            return
        }

        val status = share.status
        if (status != ShareStatus.WAITING_4_DATA && status != ShareStatus.WAITING) {
            return
        }

        if (share.shareBatch.getDataFileHash().isEmpty()) {
            return
        }

        share.status = ShareStatus.APPROVING
        share.setLastModifiedDateNow()

        uploadBackup(share)
    }

    // get JSON with organization backup data
    @Throws(DataException::class)
    fun convertBackupToJson(batch: ShareBatch): String {
        // Collects every active item of the batch's profile that the user owns or edits, with its
        // data, into one SharePayload; read-only items are left out and an unknown profile yields
        // an empty payload.
        AppLogger.info("convertBackupToJson: start")
        requireOrganizationBackupBatch(batch)

        val whoisProfile = Profiles.findProfile(batch.getProfileId())
        var secureItems: List<SecureItem> = ArrayList()
        if (whoisProfile != null) {
            secureItems = getSecureItemBll()
                .getAllActiveSecureItems(whoisProfile)
        }

        val dataBll = getSecureItemDataBll()
        val sharePayload = SharePayload()

        AppLogger.info("addSecureItem to sharePayload: start")
        for (item in secureItems) {
            if (item.isOwner || item.isEditor) {
                sharePayload.addItem(SecureItemJson(item, dataBll.getData(item.id)))
            }
        }
        AppLogger.info("addSecureItem to sharePayload: finish")

        val result = gson.toJson(sharePayload)
        AppLogger.info("convertBackupToJson: finish")
        return result
    }

    @Throws(DataException::class, ServerException::class)
    fun approveEmergencyShare(share: Share) {
        requireEmergencyShare(share)

        if (share.receiverPk.isNullOrEmpty()) {
            return
        }

        val status = share.status ?: return
        if (status == ShareStatus.RESET || status == ShareStatus.WAITING || status == ShareStatus.WAITING_4_DATA) {
            share.status = ShareStatus.APPROVING
            share.setLastModifiedDateNow()

            sendShareUpdate(share)
        }
    }

    // get JSON with emergency shareBatch data
    @Throws(DataException::class)
    fun convertEmergencyToJson(batch: ShareBatch, shareBll: ShareBll): String {
        // Only FULL and INDIVIDUAL batches contribute items; any other mode yields an empty
        // payload. Items are then filtered by excludeNotAllowedItemsForEa and limited to owned or
        // edited ones.
        AppLogger.info("convertEmergencyToJson: start")
        requireEmergencyBatch(batch)

        val dataBll = getSecureItemDataBll()

        val secureItems: List<SecureItem> =
            if (batch.getSharedItems() !== SharedItems.FULL && batch.getSharedItems() !== SharedItems.INDIVIDUAL) {
                emptyList()
            } else {
                shareBll.getSharedSecureItems(batch)
            }
        val filteredSecureItems = getSecureItemShareBll().excludeNotAllowedItemsForEa(secureItems)

        AppLogger.info("convertEmergencyToJson: after exclude not allowed items")

        val sharePayload = SharePayload()
        for (item in filteredSecureItems) {
            if (item.isOwner || item.isEditor) {
                sharePayload.addItem(SecureItemJson(item, dataBll.getData(item.id)))
            }
        }
        AppLogger.info("convertEmergencyToJson: after json object")

        val result = gson.toJson(sharePayload)
        AppLogger.info("convertEmergencyToJson: finish")
        return result
    }

    @Throws(DataException::class, ServerException::class)
    fun sendStandardShares(shares: List<Share>) {
        AppLogger.info("sendStandardSharesIfNeeded: start")

        val shareBll = getShareBll()

        val responseSet = ArrayList<ShareJson>()
        val preparedShares = ArrayList<Share>()

        for (currentShare in shares) {
            val shareBatch = currentShare.shareBatch
            if (shareBatch == null) {
                AppLogger.info("Null share.share_group detected: " + gson.toJson(currentShare))
                continue
            }

            val myPermission = shareBatch.getPermission()
            if (myPermission !== Permission.OWNER && myPermission !== Permission.EDITOR) {
                continue
            }

            // The current user's own share in the batch must already be SHARED before anything is
            // sent to others.
            val share = shareBll.getMyShare(shareBatch)
            if (share == null || share.status !== ShareStatus.SHARED) {
                continue
            }

            val receiverPk = currentShare.receiverPk
            if (receiverPk.isNullOrEmpty()) {
                continue
            }

            val status = currentShare.status ?: continue
            if (status != ShareStatus.RESET && status != ShareStatus.WAITING && status != ShareStatus.WAITING_4_DATA) {
                continue
            }
            val sharePayload = buildSharePayload(shareBatch, shareBll)
            // An EDITOR with nothing to share sends nothing, while an OWNER sends even an empty
            // payload.
            if (myPermission !== Permission.OWNER && sharePayload.getItems().size == 0) {
                continue
            }
            currentShare.status = ShareStatus.PENDING
            preparedShares.add(currentShare)

            val json = gson.toJson(sharePayload)
            AppLogger.debug("sharedPayload: %s chars", json.length)

            val shareLog = ShareLog(shareBatch)
            shareLog.setMessage("send share for status [$status]")
            shareLog.setShare(currentShare)
            shareLog.setPayload(json)
            ShareLogWriter.write(shareLog)

            val payload = encryptJson(receiverPk, json)
            val responseModel = ShareJson(currentShare.uuid)
            responseModel.setData(payload)
            responseModel.setStatus(currentShare.status)
            responseSet.add(responseModel)
        }

        if (responseSet.isEmpty()) {
            return
        }

        serverApi.patchShares(responseSet)

        for (pm in preparedShares) {
            shareBll.updateShare(pm)
        }
        AppLogger.info("sendStandardSharesIfNeeded: finish")
    }

    @Throws(DataException::class)
    fun buildSharePayload(batch: ShareBatch, shareBll: ShareBll): SharePayload {
        requireStandardBatch(batch)
        val dataBll = getSecureItemDataBll()

        if (batch.getSharedItems() !== SharedItems.INDIVIDUAL) {
            AppLogger.error(
                "Standard share is not 'Individual' {uuid: %s, group: %s, share items: %s}",
                batch.getUuid(),
                batch.getShareGroup(),
                batch.getSharedItems()
            )
            return SharePayload()
        }

        val sharePayload = SharePayload()

        val foldersFromBatch = getShareBatchFolderBll().getRootFolders(batch.getShareGroup())
        sharePayload.setRootFolders(foldersFromBatch)

        val folders = getFolderBll().getSharedFolders(batch.getShareGroup())
        val iterator = folders.iterator()

        while (iterator.hasNext()) {
            val folder = iterator.next()
            if (folder.isReadOnly) {
                iterator.remove()
                continue
            }

            // A parent matching the share group by id or uuid is cleared, so the folder travels as
            // top level; handlePayloadSharedFolders on the receiving side places a folder without
            // parent uuid under the share-group folder.
            val parent = folder.parent
            if (parent != null) {
                if (parent.id == batch.getShareGroup()) {
                    folder.parent = null
                }
                if (parent.uuid == batch.getShareGroup()) {
                    folder.parent = null
                }
            }
        }
        sharePayload.setFolders(folders)

        val secureItems = shareBll.getSharedSecureItems(batch)
        for (secureItem in secureItems) {
            if (secureItem.isOwner || secureItem.isEditor) {
                sharePayload.addItem(
                    SecureItemJson(secureItem, dataBll.getData(secureItem.id))
                )
            }
        }

        return sharePayload
    }

    @Throws(DataException::class, ServerException::class)
    fun syncEmergenciesData(sharedItemsBatches: List<ShareBatch>) {
        AppLogger.info("syncEmergenciesData: start")

        for (b: ShareBatch in sharedItemsBatches) {
            requireEmergencyBatch(b)
        }

        val s = getShareBll()
        val shareJsons = ArrayList<ShareJson>()
        val refreshedShareGroups = ArrayList<ShareBatch>()
        for (b in sharedItemsBatches) {
            val accounts = s.getShares(b)
            for (account in accounts) {
                if (account.sender.equals(
                        account.receiver,
                        ignoreCase = true
                    )
                ) continue
                val receiverPk = account.receiverPk

                val update = ShareJson(account.uuid)
                // SHARED is reported as UPDATED, the status for which processReceivedShares on the
                // receiving side downloads the emergency file again; other statuses pass through.
                val status =
                    if (account.status === ShareStatus.SHARED)
                        ShareStatus.UPDATED
                    else
                        account.status

                update.setStatus(status)
                update.setAccessTimeout(b.getAccessTimeout())
                if (!receiverPk.isNullOrEmpty()) {
                    // The batch JSON is rebuilt for every account rather than once per batch.
                    val json = convertEmergencyToJson(b, s)
                    val dataRequest = encryptJson(receiverPk, json)
                    val body = dataRequest.toByteArray(StandardCharsets.UTF_8)
                    serverApi.uploadSecureFile(account.uuid, null, body, b.getDataFileHash())
                    s.updateShare(account)
                }
                shareJsons.add(update)
            }
            refreshedShareGroups.add(b)
        }

        serverApi.patchShares(shareJsons)

        for (b in refreshedShareGroups) {
            b.updateSyncedHash(s)
            s.saveShareBatch(b)
        }

        AppLogger.info("syncEmergenciesData: finish")
    }

    @Throws(DataException::class, ServerException::class)
    fun syncSharesWithApi(shareBatches: List<ShareBatch>) {
        AppLogger.info("syncSharesWithApi: start")

        for (b: ShareBatch in shareBatches) {
            requireStandardBatch(b)
        }

        val s = getShareBll()
        val shareSet = ArrayList<ShareJson>()
        val refreshedShareGroups = ArrayList<ShareBatch>()

        val spares = MemoryStore.INSTANCE.EMAIL
        for (b in shareBatches) {
            val accounts = s.getShares(b)
            for (account in accounts) {
                if (spares.equals(account.receiver, ignoreCase = true)) {
                    continue
                }
                val receiverPk = account.receiverPk
                if (receiverPk.isNullOrEmpty()) {
                    continue
                }

                val sharePayload = buildSharePayload(b, s)
                // Added once per qualifying account, so a batch can appear several times in the
                // list.
                refreshedShareGroups.add(b)

                if (b.getPermission() !== Permission.OWNER && sharePayload.getItems().size == 0) continue

                val json = gson.toJson(sharePayload)
                AppLogger.debug("sharedPayload: %s chars", json.length)

                val data = encryptJson(receiverPk, json)

                val shareLog = ShareLog(b)
                shareLog.setShare(account)
                shareLog.setMessage("send updated share")
                shareLog.setPayload(json)
                ShareLogWriter.write(shareLog)

                val response = ShareJson(account.uuid)
                response.setStatus(ShareStatus.UPDATED)
                response.setMessage(b.getMessage())
                response.setExpirationDate(b.getExpirationDate())
                response.setData(data)
                shareSet.add(response)
            }

            // The patch runs once per batch even when shareSet is empty, and shareSet is cleared
            // so the next batch starts empty.
            val sharesResponse = serverApi.patchShares(shareSet)
            shareSet.clear()

            val batches = sharesResponse.batches
            for (batchJson in batches) {
                // Returned batches keep the server's active flag, so a batch reported inactive is
                // stored inactive.
                val batch = parseShareBatch(batchJson)
                batch.setActive(batchJson.isActive())
                s.saveShareBatch(batch)
            }
        }

        for (b in refreshedShareGroups) {
            b.updateSyncedHash(s)
            s.saveShareBatch(b)
        }

        AppLogger.info("syncSharesWithApi: finish")
    }

    @Throws(Exception::class)
    fun decryptWithArchivedKeys(shareKey: String): String? {
        val keys = KeyValueBll(DatabaseHelperProvider.getHelper())
        val archivedKeys = keys.getArchivedKeys()
        for (userKeys in archivedKeys) {
            try {
                val key = userKeys.getPrivateKey()
                val decryptedKey =
                    ShareCrypto.decryptWithPrivateKey(shareKey, key)
                return decryptedKey
            } catch (e: GeneralSecurityException) {
                AppLogger.warn(e)
            }
        }
        return null
    }

    @Throws(DataException::class)
    fun updateSecureItems(
        shareBatch: ShareBatch,
        items: Map<String, SecureItem>,
        itemData: Map<String, Map<String, Any>>
    ) {
        val shareBll = getShareBll()
        val secureItemShareBll = getSecureItemShareBll()
        if (items.isEmpty()) {
            AppLogger.info("updateSecureItems: %s, skip", shareBatch.getShareGroup())
            return
        }

        var dataLen = 0
        // Counts data entries across all items; the total is used only in the log line below.
        for (data in itemData.values) {
            dataLen += data.size
        }

        AppLogger.info(
            "updateSecureItems: %s, start: items - %d, item data: %d",
            shareBatch.getShareGroup(), items.size, dataLen
        )
        shareBll.runInTransaction(object : TransactionBlock {
            @Throws(Exception::class)
            override fun run() {
                val secureItemBll = getSecureItemBll()
                val secureItemDataBll = getSecureItemDataBll()

                val itemShares = LinkedHashMap<String, SecureItemShare>()
                val allBatchItems = secureItemShareBll.getByShareBatch(shareBatch)
                for (shareItem in allBatchItems) {
                    // Link rows without a secure item are logged and left out of the lookup.
                    if (shareItem.getSecureItem() != null) {
                        val id = shareItem.getSecureItem().id
                        itemShares[id] = shareItem
                    } else {
                        AppLogger.debug(
                            "Found empty secure item share: %s",
                            gson.toJson(shareItem)
                        )
                    }
                }

                for (item in items.values) {
                    if (item.isActive) {
                        secureItemBll.createOrUpdate(item)

                        if (itemShares[item.id] == null) {
                            val shareItem = SecureItemShare()
                            shareItem.setUuid(UUID.randomUUID().toString())
                            shareItem.setShareBatch(shareBatch)
                            shareItem.setCreatedDateNow()
                            shareItem.setLastModifiedDateNow()
                            shareItem.setActive(true)
                            shareItem.setSecureItem(item)
                            secureItemShareBll.save(shareItem)
                        }

                        val data = itemData[item.uuid]
                        if (data != null) {
                            // The queued map is copied into a new HashMap before it is handed to
                            // saveSecureItemData.
                            shareBll.saveSecureItemData(
                                secureItemDataBll, item, HashMap(
                                    data
                                )
                            )
                        }
                    } else {
                        secureItemBll.deactivate(item, true)
                    }
                }
            }
        })
        AppLogger.info("updateSecureItems: %s, finish", shareBatch.getShareGroup())
    }

    @Throws(DataException::class, ServerException::class)
    fun createOrganizationBackup() {
        val shareBll = getShareBll()
        val organization = getOrganizationBll().getCurrentOrganization()
        val batches = shareBll.getActiveOrganizationBackups()
        if (batches.size == 1 && shareBll.getBackupShare(
                batches[0]
            ) != null
        ) {
            //no need for backup
            return
        }

        if (batches.size > 1) {
            removeAllShareBatches()
        }

        val request = ShareRequest(ShareType.ORGANIZATION_BACKUP)
        request.setNickname("Backup")
        request.setGroupUuid(UUID.randomUUID().toString())
        request.setSharedItems(SharedItems.FULL)
        // Without a current organisation the request goes out without profile id and recipients.
        if (organization != null) {
            request.setProfileId(organization.getId())
            request.setRecipients(
                listOf(
                    ShareRecipient(
                        organization.getOwnerEmail(),
                        ShareRecipient.Type.ACCOUNT,
                        Permission.OWNER
                    )
                )
            )
        }

        val response = serverApi.postShare2(
            request
        )
        val responseBatches = response.batches
        // An empty batches list returns quietly here, whereas createShare throws for the same
        // case.
        if (responseBatches.isEmpty()) {
            AppLogger.info("createOrgBackup: shares.batches is empty")
            return
        }
        val batch = parseShareBatch(responseBatches[0])
        batch.setActive(responseBatches[0].isActive())
        shareBll.saveShareBatch(batch)

        val account = MemoryStore.INSTANCE.EMAIL
        var myShare: Share? = null

        for (responseItem in response.sent) {
            val share = Share()
            share.isActive = true
            share.shareBatch = batch
            share.uuid = responseItem.getUuid()
            share.setCreatedDateUtc(responseItem.getCreatedDate())
            share.setLastModifiedDateUtc(responseItem.getLastModifiedDate())
            share.receiver = responseItem.getReceiver()
            share.receiverPk = responseItem.getReceiverPk()
            share.sender = responseItem.getSender()
            share.status = responseItem.getStatus()
            shareBll.saveShare(share)

            if (account == share.receiver) {
                myShare = share
            }
        }

        if (myShare != null) {
            // The server is updated before the local row, so a failed patch leaves the local share
            // in its original status.
            val responseModel = ShareJson(myShare.uuid)
            responseModel.setStatus(ShareStatus.SHARED)
            serverApi.patchShare(responseModel)

            myShare.status = ShareStatus.SHARED
            shareBll.saveShare(myShare)
        }
    }

    @Throws(DataException::class, ServerException::class)
    fun updateToV4() {
        AppLogger.info("updateToV4")

        val shareBll = getShareBll()
        val batches = shareBll.getAllShareBatches()
        val unshared = ArrayList<ShareBatchUpdateRequest>()
        for (sb in batches) {
            if (sb.isDeleted()) continue
            if (!sb.isStandard()) continue

            if (sb.getSharedItems() !== SharedItems.INDIVIDUAL && sb.getSharedItems() !== SharedItems.FULL) {
                val ur = ShareBatchUpdateRequest()
                ur.setUuid(sb.getUuid())
                val shareType = SharedItems.INDIVIDUAL
                ur.setSharedItems(shareType)
                unshared.add(ur)
            }
        }

        // The patch is sent even when no batch needed converting.
        val resp = serverApi.patchShareBatches(unshared)
        val responseBatches = resp.batches
        processBatches(responseBatches)
        processSentShares(resp.sent, shareBll)
        processReceivedShares(resp.received, shareBll)

        AppLogger.info("finish updateToV4")
    }

    @Throws(DataException::class, ServerException::class)
    fun uploadBackup(share: Share) {
        AppLogger.info("uploadBackup: start")
        requireOrganizationBackupShare(share)

        val receiverPk = share.receiverPk
        if (receiverPk.isNullOrEmpty()) {
            return
        }

        val shareBatch = share.shareBatch
        val backupId = shareBatch.getDataFileHash()
        if (backupId.isEmpty()) {
            return
        }

        val shareBll = getShareBll()

        val shareRequest = ShareJson(share.uuid)
        shareRequest.setStatus(ShareStatus.SHARED)
        val json = convertBackupToJson(shareBatch)
        val transitRequest = encryptJson(receiverPk, json)
        val body = transitRequest.toByteArray(StandardCharsets.UTF_8)
        serverApi.uploadSecureFile(
            share.uuid, null, body, backupId
        )
        shareBll.updateShare(share)
        serverApi.patchShare(shareRequest)

        AppLogger.info("uploadBackup: finish")
    }

    @Throws(DataException::class, ServerException::class)
    fun sendShareUpdate(share: Share) {
        requireEmergencyShare(share)
        if (share.sender.equals(share.receiver, ignoreCase = true)) {
            return
        }

        val shareBll = getShareBll()

        val receiverPk = share.receiverPk
        val dataRequest = ShareJson(share.uuid)
        dataRequest.setAccessTimeout(share.shareBatch.getAccessTimeout())
        val status =
            if (share.status === ShareStatus.SHARED)
                ShareStatus.UPDATED
            else
                share.status
        dataRequest.setStatus(status)
        if (!receiverPk.isNullOrEmpty()) {
            val shareBatch = share.shareBatch
            val json = convertEmergencyToJson(shareBatch, shareBll)
            val body = encryptJson(receiverPk, json).toByteArray(StandardCharsets.UTF_8)
            serverApi.uploadSecureFile(share.uuid, null, body, shareBatch.getDataFileHash())
            shareBll.updateShare(share)
            shareBatch.markSynced(shareBll.repository)
            shareBll.updateShareBatch(shareBatch)
        }

        serverApi.patchShare(dataRequest)
    }

    @Throws(DataException::class, ServerException::class)
    fun uploadSharesIfNeeded() {
        AppLogger.info("uploadSharesIfNeeded")

        val shareBll = getShareBll()
        val sender = MemoryStore.INSTANCE.EMAIL
        val newShares = shareBll.getNewShares()
        val standardShares = ArrayList<Share>()
        for (s in newShares) {
            if (sender.equals(s.receiver, ignoreCase = true)) continue

            if (s.isEmergency) {
                approveEmergencyShare(s)
                continue
            }

            standardShares.add(s)
        }

        sendStandardShares(standardShares)
        AppLogger.info("finish uploadSharesIfNeeded")
    }

    @Throws(DataException::class, ServerException::class)
    fun uploadUpdated() {
        AppLogger.info("uploadUpdated: start")

        // Debug builds wait six hours between emergency uploads, other builds two minutes.
        val EMERGENCY_ACCESS_SYNC_TIMESPAN =
            if (AppFlags.isDebug())
                TimeUnit.HOURS.toMillis(6)
            else
                TimeUnit.MINUTES.toMillis(2)

        val status = SyncStatus()
        // An interval of zero when backup is disabled makes the loop skip every backup batch.
        val organizationBackupSyncTimespan = if (status.isBackupEnabled()) status.getBackupInterval() else 0L

        val shareBll = getShareBll()
        val sharesToUpload = shareBll.getShareBatchesToUpload()

        val now = DateTime.now(DateTimeZone.UTC)
        val standardShares = ArrayList<ShareBatch>()
        val emergenciesShares = ArrayList<ShareBatch>()

        val syncAttributes = getShareSyncBll()
        AppLogger.info("sharesToUpload: %s", sharesToUpload.size)
        var lastBackup: ShareBatch? = null
        for (share in sharesToUpload) {
            // A null element matches no branch and falls through to else.
            when (share?.getType()) {
                ShareType.EMERGENCY_ACCESS -> {
                    val lastModification = share.getLastUploadDate()
                    // && binds tighter than ||, so a missing upload date alone qualifies the
                    // batch.
                    if (lastModification == null || share.getDataFileHash() != share.getSyncedDataFileHash()
                        && lastModification.plus(EMERGENCY_ACCESS_SYNC_TIMESPAN).isBefore(
                            now
                        )
                    ) {
                        emergenciesShares.add(share)
                    }
                }
                ShareType.STANDARD -> {
                    if (share.getDataFileHash() != share.getSyncedDataFileHash()) {
                        standardShares.add(share)
                    }
                }
                ShareType.ORGANIZATION_BACKUP -> {
                    if (organizationBackupSyncTimespan <= 0) {
                        continue
                    }

                    val lastSyncTime = syncAttributes.getLastBackupSyncTime()

                    if (lastSyncTime != null && (share.getDataFileHash() == share.getSyncedDataFileHash() || !lastSyncTime.plus(
                            organizationBackupSyncTimespan
                        ).isBefore(now))
                    ) {
                        continue
                    }

                    val myShare = shareBll.getBackupShare(share)
                    if (myShare != null) {
                        uploadBackup(myShare)
                    }

                    syncAttributes.updateLastBackupSyncTime()
                    share.markSynced(shareBll.repository)
                    shareBll.updateShareBatch(share)
                }
                else -> {
                }
            }
        }

        // The fallback takes the first active backup batch and reads the last backup sync time
        // again, after any update made in the loop.
        val orgData = shareBll.getActiveOrganizationBackups()
        if (orgData.size > 0) {
            lastBackup = orgData[0]
        }

        if (lastBackup != null) {
            val lastSyncTime = syncAttributes.getLastBackupSyncTime()
            // Example: a 24-hour interval gives 36 hours between forced uploads; debug builds use
            // a fixed 168 hours.
            val timeBackupUpload =
                if (AppFlags.isDebug())
                    TimeUnit.HOURS.toMillis(168)
                else
                    (organizationBackupSyncTimespan * 1.5).toLong()

            if (lastSyncTime == null || lastSyncTime.plus(timeBackupUpload)
                    .isBefore(now)
            ) {
                val myShare = shareBll.getBackupShare(lastBackup)
                if (myShare != null) {
                    uploadBackup(myShare)
                }

                syncAttributes.updateLastBackupSyncTime()
                lastBackup.markSynced(shareBll.repository)
                shareBll.updateShareBatch(lastBackup)
            }
        }
        if (Features.isActive(Feature.Identifier.USE_EMERGENCY) || hasActiveSubscription()) {
            syncEmergenciesData(emergenciesShares)
        }

        syncSharesWithApi(standardShares)

        AppLogger.info("uploadUpdated finish")
    }

    @Throws(ServerException::class, DataException::class)
    fun createShare(
        guid: String?,
        expiredAt: DateTime?,
        sharedItems: SharedItems?,
        recipients: List<ShareRecipient>?,
        profile: Profile,
        folders: List<Folder>?,
        items: List<SecureItem>?,
        name: String?
    ) {
        AppLogger.info("createShare: start")

        val shareBll = getShareBll()
        val sharesItemsBll = getSecureItemShareBll()

        val sharesRequest = ShareRequest(ShareType.STANDARD)
        sharesRequest.setGroupUuid(name)
        sharesRequest.setExpirationDateUtc(expiredAt)
        sharesRequest.setNickname(guid)
        sharesRequest.setSharedItems(sharedItems)
        sharesRequest.setRecipients(recipients)
        if (profile.getType() == ProfileType.ORGANIZATION) {
            sharesRequest.setProfileId(profile.getId())
        }

        val response = serverApi.postShare2(sharesRequest)

        val batches = response.batches
        if (batches.isEmpty()) {
            throw DataException("shares.batches is empty")
        }

        AppLogger.info("createShare: processShareBatchJsonWithoutActive")
        val resShareBatch = parseShareBatch(batches[0])
        shareBll.saveShareBatch(resShareBatch)
        EventBusWrapper.getDefault().post(SharesRefreshEvent())

        AppLogger.info("createShare: prepare rootFolders")
        // Root folders carry their local id as folderId, so handlePayloadSharedRootFolders links
        // the existing folders instead of deriving ids.
        if (folders != null) {
            val folderJsons = ArrayList<FolderJson>()
            for (folder in folders) {
                val jf = FolderJson()
                jf.setUuid(folder.uuid)
                jf.setFolderId(folder.id)
                folderJsons.add(jf)
            }
            val sharedPayload = SharePayload()
            sharedPayload.setRootFolderJsons(folderJsons)

            handlePayloadSharedRootFolders(
                listOf(sharedPayload),
                resShareBatch,
                true
            )
        }

        AppLogger.info("createShare: prepare shares")
        val shares = ArrayList<Share>()
        for (s in response.sent) {
            val share = Share()
            share.isActive = true
            share.shareBatch = resShareBatch
            share.uuid = s.getUuid()
            share.setCreatedDateNow()
            share.setLastModifiedDateUtc(s.getLastModifiedDate())
            share.receiver = s.getReceiver()
            share.receiverPk = s.getReceiverPk()
            share.sender = s.getSender()
            share.status = s.getStatus()
            shareBll.saveShare(share)
            shares.add(share)
        }

        AppLogger.info("createShare: updateSentSecureItems")
        if (items != null) {
            sharesItemsBll.updateSentSecureItems(resShareBatch, items)
        }
        // Shares not in a sending status or without a receiver key are skipped inside
        // sendStandardShares.
        sendStandardShares(shares)

        resShareBatch.markSynced(shareBll.repository)
        shareBll.updateShareBatch(resShareBatch)

        AppLogger.info("createShare: finish")
    }

    /**
     * Envelope shared by encryptJson and decryptPayload: key holds the encrypted AES key and
     * payload the AES ciphertext, read and written by Gson under the serialized names shown.
     */
    data class DataJson(
        @field:JsonField(
            "key"
        ) val key: String,
        @field:JsonField(
            "payload"
        ) val payload: String
    )

    /**
     * Reads only the next cursor of a response page; a null value ends paging in fetchAllShares.
     */
    data class ResponseWithNext(
        @field:JsonField(
            "next"
        ) val next: DateTime? = null
    )

    companion object {
        /**
         * Subfolder of the app's files directory that holds downloaded pages between download and
         * processing.
         */
        private const val PAGES_DIR = "pages"
    }
}
