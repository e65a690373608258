/*
 * Reconciles secure items between the local v5 database and the v6 repository in both directions.
 * mapAll loads both sides keyed by item id and, when v6 auth is enabled, turns newer v5 state into
 * v6 items carrying pending changes and stores them. It then maps every v6 item back into v5 and
 * finally deactivates v5 items whose ids appear in the shared deletedIds collection. Modified
 * timestamps pick the direction: v6 overwrites v5 only when it is strictly newer, and v5 is pushed
 * only when v6 is strictly older. Both directions translate between v5 SecureItemData
 * identifier/value rows and DecryptedContent properties, with a few keys fanning out or collapsing
 * on the way.
 */
package com.dalmetix.android.v6.mapper.items

import unnamed.DatabaseHelper
import android.database.sqlite.SQLiteMisuseException
import com.google.gson.reflect.TypeToken
import com.j256.ormlite.dao.Dao
import com.dalmetix.android.beans.SecureItemProperties
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.database.beans.History
import com.dalmetix.android.database.beans.RecoverSecureItem
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemData
import com.dalmetix.android.database.beans.SecureItemShare
import com.dalmetix.android.database.beans.SiteImage
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.mapper.item.SecureItemMapper
import com.dalmetix.android.v6.model.DecryptedContent
import com.dalmetix.android.v6.model.CustomField as DecryptedCustomField
import com.dalmetix.android.v6.model.SharedStatusV6
import com.dalmetix.android.v6.model.changes.SecureItemChanges
import com.dalmetix.android.v6.repository.SecureItemRepository
import com.dalmetix.android.v6.sync.SyncV6Download
import java.lang.reflect.Type
import java.sql.SQLException
import java.util.Date
import unnamed.AuthV6Store
import unnamed.JsonSerializer
import unnamed.Logger
import unnamed.RecoverSecureItemDao
import unnamed.SecureDatabaseHelper
import unnamed.SecureItemDataDao
import unnamed.isNotMigrated

/**
 * Holds no state of its own apart from the injected collaborators and the deletedIds reference.
 * The v5 side is opened through DatabaseHelper.getHelper() on every call rather than being
 * injected.
 */
class SecureItemsMapper(
    val authV6Store: AuthV6Store,
    val secureItemsV6Repository: SecureItemRepository,
    val secureItemMapper: SecureItemMapper,
) {
    /**
     * Taken from SyncV6Download when the mapper is constructed. Ids in it are never pushed to v6
     * by mapToV6, and mapAll deactivates the matching v5 items.
     */
    val deletedIds = SyncV6Download.deletedSecureItemIds

    /**
     * Call order matters: v5 to v6 mapping and its insertOrReplace run first, then the v6 to v5
     * pass, then the deletions. This lets the second pass see the v6 state that was just produced.
     */
    suspend fun mapAll() {
        // The pair is reused below: first is the v5 business layer used to read and deactivate
        // items, second is the recover-row DAO used to delete recover rows.
        val items = DatabaseHelper.getHelper().run {
            SecureItemBll(this) to RecoverSecureItemDao(getDao(RecoverSecureItem::class.java))
        }
        // Keyed by uuid because v6 items are keyed by itemId and the two are matched against each
        // other throughout. If two v5 rows share a uuid, associateBy keeps the last one.
        val v5Items = (items.first.getAll() as List<SecureItem>).associateBy { it.uuid }
        // Local ids (not uuids) of items that have an inactive RecoverSecureItem row. Each v5
        // item's id is checked against this list to decide isDeleted for mapToV6.
        val v5DeletedItems = DatabaseHelper.getHelper().getDao<Dao<RecoverSecureItem, Any>, RecoverSecureItem>(RecoverSecureItem::class.java).queryForAll().filterNot { it.isActive }.map { it.secureItemId }
        // Mutable so that items produced by mapToV6 replace their stored entry before the v6 to v5
        // pass runs.
        val v6Items = secureItemsV6Repository.getSecureItemsToMap().associateBy { it.itemId }.toMutableMap()
        Logger.log("map secureItems, v5: ${v5Items.size}, deleted: ${v5DeletedItems.size}, v6: ${v6Items.size}, deleted: ${deletedIds.size}")
        // With auth disabled nothing is pushed to v6, but the v6 to v5 pass and the deletions
        // below still run.
        if (authV6Store.isAuthEnabled) {
            // Each v5 item is paired with the v6 item of the same uuid. A v5 item with no v6
            // counterpart is mapped only once migration is no longer in the not-migrated state.
            val v6Changes = v5Items.values.mapNotNull { v5 ->
                v6Items[v5.uuid].let { v5Changes ->
                    // Items that do not exist on v6 are skipped depending on the migration status
                    if (v5Changes != null || !authV6Store.migrationStatus.isNotMigrated()) {
                        // isDeleted is true when the item has an inactive recover row. A null
                        // result means nothing to push, and mapNotNull drops it.
                        v5DeletedItems.contains(v5.id).let { mapToV6(v5, v5Changes, it) }?.also {
                            // Replaces or adds the entry, so the following mapToV5 call compares
                            // against the state just written to the repository.
                            v6Items[it.itemId] = it
                        }
                    } else null
                }
            }
            Logger.log("map secureItems, v6 changes: ${v6Changes.size}")
            // All collected changes are stored in one call; this also runs when the list is empty.
            secureItemsV6Repository.insertOrReplace(v6Changes)
        }
        // Covers every v6 item, including those just returned by mapToV6. Recycled and restored
        // items keep their older modified date, so mapToV5 takes its first branch for them and
        // does not rewrite the v5 copy.
        v6Items.values.forEach { v6 ->
            mapToV5(v6, v5Items[v6.itemId])
        }
        // Only ids that match a v5 uuid have any effect; other ids are ignored.
        deletedIds.forEach {
            v5Items[it]?.let { item ->
                Logger.log("Deactivate ${item.id}:${item.name}")
                // Deactivation is skipped for items already inactive, so an item that was recycled
                // locally is not written again.
                if (item.isActive) {
                    items.first.deactivateById(item.id)
                }
                // Removing the recover row also takes the item out of the inactive-recover list
                // that is built at the start of each later run.
                items.second.getBySecureItemId(item.id)?.let { recoverItem ->
                    items.second.delete(recoverItem)
                }
            }
        }
        Logger.log("map secureItems completed")
    }

    /**
     * Returns the newly saved v5 item, or null when v5 is as new as v6 or newer, or when
     * SecureItemMapper yields nothing. v5SecureItem is the existing local item with the same id,
     * or null if there is none.
     */
    @Throws(DataException::class, SQLException::class)
    fun mapToV5(v6: SecureItemV6, v5SecureItem: SecureItem?): SecureItem? {
        val v5SecureItemBll = DatabaseHelper.getHelper().run { SecureItemBll(this) }
        return when {
            // Equal timestamps land here too. For example, v6 and v5 both modified at 10:00 means
            // v6 is not after v5, so the v5 content is left as is.
            v5SecureItem != null && !v6.modified.after(v5SecureItem.modified()) -> {
                // A non-null lastAccessed is the recycle marker set by mapToV6, so a recycled v6
                // item deactivates a still-active v5 item here, even when v5 is newer.
                if (v6.lastAccessed != null && v5SecureItem.isActive) { // Delete
                    v5SecureItemBll.deactivateById(v5SecureItem.id)
                }
                null
            }
            else -> {
                val description = v6.decryptedContent?.name
                // This branch is reached only when v5 is absent or v6 is newer, so the logged
                // value is always true here.
                val requiresCreate = v5SecureItem == null || v6.modified.after(v5SecureItem.modified())
                Logger.log("Mapping to v5 secure item $description: $requiresCreate, v5.modified: ${v5SecureItem?.modified()}, v6.modified: ${v6.modified}")
                Logger.log("v5: ${v5SecureItem?.id}")
                Logger.log("v6: ${v6.itemId}")

                // Set only in the created-and-recycled case below; after saving, it makes the new
                // v5 item inactive.
                var setLastAccessToNull = false
                if (v5SecureItem != null && !v5SecureItem.isActive && v6.lastAccessed == null) {
                    // v6 Item restored on Web. If item is restored on Web, unset RecoverSecureItem
                    Logger.log("Item was restored on web: ${v6.decryptedContent?.name}")
                    DatabaseHelper.getHelper().run {
                        RecoverSecureItemDao(getDao(RecoverSecureItem::class.java)).run {
                            // When no recover row exists, nothing is deleted and mapping
                            // continues.
                            getBySecureItemId(v5SecureItem.id)?.let {
                                Logger.log("Delete related recoverSecureItem: ${it.name}")
                                delete(it)
                            }
                        }
                    }
                }
                if (v5SecureItem == null && v6.lastAccessed != null) {
                    // Item was created and recycled on web
                    Logger.log("Item was created and recycled on web: ${v6.decryptedContent?.name}")
                    // This changes the v6 object held by the caller. The mapper then sees no
                    // recycle date, and the v5 copy is marked inactive after saving instead.
                    v6.lastAccessed = null
                    setLastAccessToNull = true
                }
                // When the mapper returns null, nothing is saved and the shared flag is not
                // touched.
                SecureItemMapper.mapToV5(v6)?.also { v5SecureItemMapped ->
                    if (v5SecureItem != null && v5SecureItem.loginUrl == v6.decryptedContent?.url) {
                        v5SecureItemMapped.site = v5SecureItem.site
                    }
                    // With no decrypted content, the item is saved with empty properties; the
                    // elvis operator further down supplies them.
                    val secureItemProperties = v6.decryptedContent?.let { decrypted ->
                        Logger.log("mapToV5 secureItem data: ${v5SecureItemMapped.id}, decryptedContent: null")
                        SecureItemProperties().apply {
                            // Pairs are collected in this fixed order and then applied one by one
                            // through setString. Order therefore matters wherever two fields
                            // produce the same key.
                            buildList<Pair<String, String>> {
                                decrypted.accountName?.let { this += "nameOnAccount" to it }
                                decrypted.application?.let { this += "application" to it }
                                decrypted.address1?.let { this += "address1" to it }
                                decrypted.address2?.let { this += "address2" to it }
                                decrypted.accountNumber?.let { this += "accountNumber" to it }
                                decrypted.agent?.let { this += "agent" to it }
                                decrypted.airline?.let { this += "airline" to it }
                                // airlinePhoneNumber and phoneNumber both emit a "phoneNumber"
                                // pair, airline first. When both are present, the list holds two
                                // pairs with that key. The reverse mapping tells them apart using
                                // the airline fields.
                                decrypted.airlinePhoneNumber?.let { this += "phoneNumber" to it }
                                decrypted.alarmCompany?.let { this += "alarm_company" to it }
                                decrypted.aptSuit?.let { this += "apt_suit" to it }
                                decrypted.attorney?.let { this += "attorney" to it }
                                decrypted.authentication?.let { this += "authentication" to it }
                                decrypted.bankName?.let { this += "bank_name" to it }
                                decrypted.bankPhone?.let { this += "bank_phone" to it }
                                decrypted.bitStrength?.let { this += "bit_strength" to it }
                                decrypted.cardNumber?.let { this += "cardNumber" to it }
                                decrypted.cardType?.let { this += "cardType" to it }
                                decrypted.city?.let { this += "city" to it }
                                decrypted.code?.let { this += "alarm_code" to it }
                                decrypted.country?.let { this += "country" to it }
                                // Custom fields are stored as one JSON string; mapToV6 parses it
                                // back with the same JsonSerializer Gson.
                                decrypted.customFields?.let {
                                    this += "custom_fields_v6" to JsonSerializer().gson.toJson(it)
                                }
                                decrypted.database?.let { this += "database" to it }
                                decrypted.dateOfBirth?.let { this += "dateOfBirth" to it }
                                decrypted.deductible?.let { this += "deductible" to it }
                                decrypted.doctor?.let { this += "doctor" to it }
                                decrypted.doctorPhone?.let { this += "doctor_phone" to it }
                                decrypted.email?.let { this += "email" to it }
                                decrypted.encryption?.let { this += "encryption" to it }
                                decrypted.executor?.let { this += "executor" to it }
                                decrypted.expires?.let { this += "expires" to it }
                                decrypted.fipsMode?.let { this += "fips_mode" to it }
                                decrypted.firstName?.let { this += "firstName" to it }
                                decrypted.frequentFlyerNumber?.let {
                                    this += "frequent_flyer_number" to it
                                }
                                decrypted.format?.let { this += "format" to it }
                                decrypted.groupNumber?.let { this += "group_number" to it }
                                decrypted.hotel?.let { this += "hotel" to it }
                                decrypted.iban?.let { this += "iban" to it }
                                decrypted.insuranceCompany?.let {
                                    this += "insurance_company" to it
                                }
                                decrypted.issueDate?.let { this += "issueDate" to it }
                                decrypted.issuingBank?.let { this += "issuingBank" to it }
                                decrypted.keyType?.let { this += "key_type" to it }
                                decrypted.lastName?.let { this += "lastName" to it }
                                decrypted.licenseKey?.let { this += "license_key" to it }
                                decrypted.locationOfDocuments?.let {
                                    this += "location_of_documents" to it
                                }
                                decrypted.medicine?.let { this += "medicine" to it }
                                decrypted.memberId?.let { this += "memberID" to it }
                                decrypted.memberName?.let { this += "member_name" to it }
                                decrypted.membershipNumber?.let {
                                    this += "membership_number" to it
                                }
                                decrypted.middleName?.let { this += "middleName" to it }
                                decrypted.nationality?.let { this += "nationality" to it }
                                decrypted.nameOnCard?.let { this += "nameOnCard" to it }
                                decrypted.notes?.let { this += "notes" to it }
                                // One number is written under three keys. The three keys in
                                // mapToV6 all feed back into number, so a round trip keeps a
                                // single value.
                                decrypted.number?.let {
                                    this += "driverLicenseNumber" to it
                                    this += "passportNumber" to it
                                    this += "ssn" to it
                                }
                                decrypted.numberOfLicenses?.let {
                                    this += "number_of_licenses" to it
                                }
                                decrypted.orderNumber?.let { this += "order_number" to it }
                                decrypted.password?.let { this += "password" to it }
                                decrypted.passphrase?.let { this += "passphrase" to it }
                                decrypted.pharmacy?.let { this += "pharmacy" to it }
                                decrypted.pharmacyPhone?.let { this += "pharmacy_phone" to it }
                                // Also emitted under "agent_phone_number". In mapToV6 that key
                                // sets phoneNumber directly, while "phoneNumber" is routed through
                                // the airline check.
                                decrypted.phoneNumber?.let {
                                    this += "agent_phone_number" to it
                                    this += "phoneNumber" to it
                                }
                                decrypted.pin?.let { this += "pin" to it }
                                decrypted.placeOfIssue?.let { this += "placeOfIssue" to it }
                                decrypted.policyNumber?.let { this += "policy_number" to it }
                                decrypted.port?.let { this += "port" to it }
                                decrypted.postalCode?.let { this += "zipCode" to it }
                                decrypted.prescriptionNumber?.let {
                                    this += "prescription_number" to it
                                }
                                decrypted.prescriptionPlan?.let {
                                    this += "prescription_plan" to it
                                }
                                decrypted.price?.let { this += "price" to it }
                                decrypted.publisher?.let { this += "publisher" to it }
                                decrypted.purchaseDate?.let { this += "purchase_date" to it }
                                decrypted.refills?.let { this += "refills" to it }
                                decrypted.renewalDate?.let { this += "renewal_date" to it }
                                decrypted.routingNumber?.let { this += "routingNumber" to it }
                                decrypted.securityCode?.let { this += "security_code" to it }
                                decrypted.server?.let { this += "server_address" to it }
                                decrypted.smtpServer?.let { this += "smtp_server" to it }
                                decrypted.sshFormat?.let { this += "ssh_format" to it }
                                decrypted.sshPrivateKey?.let { this += "private_key" to it }
                                decrypted.sshPublicKey?.let { this += "public_key" to it }
                                decrypted.ssid?.let { this += "ssid" to it }
                                decrypted.stateProvince?.let { this += "state" to it }
                                decrypted.statusLevel?.let { this += "status_level" to it }
                                decrypted.supportThrough?.let { this += "support_through" to it }
                                decrypted.swift?.let { this += "swift" to it }
                                decrypted.trustee?.let { this += "trustee" to it }
                                decrypted.twoFactorSecret?.let { this += "totp" to it }
                                decrypted.type?.let { this += "type" to it }
                                decrypted.username?.let { this += "username" to it }
                                decrypted.version?.let { this += "version" to it }
                                // Booleans are encoded as "1" or "0". mapToV6 compares against
                                // "1", so any other stored value reads back as false. A null flag
                                // emits no key at all.
                                v6.unprotectedContent?.let { unprotectedContent ->
                                    unprotectedContent.autoLogin?.let {
                                        this += "autologin" to if (it) "1" else "0"
                                    }
                                    unprotectedContent.subdomainOnly?.let {
                                        this += "sub_domain" to if (it) "1" else "0"
                                    }
                                }
                            }.forEach {
                                // Each collected pair is written into the properties object that
                                // saveItem stores with the item.
                                setString(it.first, it.second)
                            }
                        }
                    } ?: SecureItemProperties()
                    // v6 keeps no Android app link, so the v5 item's link (the app it fills) stays on the saved item.
                    v5SecureItem?.let { SecureItemDataDao(DatabaseHelper.getHelper()).findByItemAndIdentifier(it.id, "android_package_name") }
                        ?.let { secureItemProperties.setString("android_package_name", it.value) }
                    // The save happens before the inactive update and the shared flag write, both
                    // of which act on the row it creates or updates.
                    v5SecureItemBll.saveItem(v5SecureItemMapped, secureItemProperties, true)
                    // This applies only to an item that was created and recycled on the web: it is
                    // saved first, then marked inactive.
                    if (setLastAccessToNull) {
                        DatabaseHelper.getHelper().run {
                            // A second write on the just-saved item, with isActive set to false.
                            SecureItemBll(this).update(v5SecureItemMapped.apply { isActive = false })
                        }
                    }
                    // Passes the v5 item as it was before saving. When it is null, it counts as
                    // not shared, so only a shared v6 item triggers the column write.
                    updateSharedFlag(v6, v5SecureItem)
                }
            }
        }
    }

    /**
     * Returns the v6 item with its pending changes set, to be stored by the caller, or null when
     * there is nothing to push. isDeleted comes from the local inactive recover rows.
     */
    suspend fun mapToV6(
        v5SecureItem: SecureItem, v6SecureItem: SecureItemV6?, isDeleted: Boolean
    ): SecureItemV6? {
        // This check runs before any branch, so an item listed in deletedIds is not pushed even if
        // it was changed or deleted locally.
        if (deletedIds.contains(v5SecureItem.uuid)) {
            Logger.log("Skip mapping for deleted on v6 secure item ${v5SecureItem.id}: ${v5SecureItem.name}")
            return null
        }
        // Branches are tested in order and the first match wins; for example, a locally deleted
        // item never reaches the recycle or content branches.
        return when {
            isDeleted && v6SecureItem != null -> { // Delete
                Logger.log("Delete ${v5SecureItem.id}: ${v6SecureItem.decryptedContent?.name}")
                // Any earlier pending changes are replaced by a fresh change set whose only field
                // set here is the deletion time.
                v6SecureItem.changes = SecureItemChanges().also {
                    it.deletedDate = Date()
                }
                v6SecureItem
            }
            // The item was deleted locally, or is inactive (deleted for good, its v6 row gone), and
            // does not exist on v6, so there is nothing to send.
            isDeleted || !v5SecureItem.isActive && v6SecureItem == null -> {
                Logger.log("Skip deleting ${v5SecureItem.name}:${v5SecureItem.id}, v6 doesn't exist")
                null
            }
            // Example: v5 is inactive and modified at 09:30, while v6 is active (lastAccessed
            // null) and modified at 09:00. The item is recycled on v6.
            !v5SecureItem.isActive && v6SecureItem != null && v6SecureItem.lastAccessed == null && v6SecureItem.modified.before(
                v5SecureItem.modified()
            ) -> { // Recycle
                Logger.log("Recycle ${v6SecureItem.decryptedContent?.name}")
                // lastAccessed serves as the recycle date. It stays null when the v5 item has no
                // UTC modified date.
                v6SecureItem.lastAccessed = v5SecureItem.lastModifiedDateUtc?.toDate()
                v6SecureItem.changes = SecureItemChanges.recycled(v6SecureItem)
                v6SecureItem
            }
            // Example: v6 was recycled and last modified at 09:00, while v5 is active and modified
            // at 09:30. The v6 item is restored.
            v6SecureItem?.lastAccessed != null && v5SecureItem.isActive && v6SecureItem.modified.before(
                v5SecureItem.modified()
            ) -> { // Restore
                Logger.log("Restore ${v6SecureItem.decryptedContent?.name}")
                // Existing pending changes are reused so that fields already queued are kept
                // alongside the restore.
                val changes = v6SecureItem.changes ?: SecureItemChanges()
                // The old recycle date becomes the restore date only when no recycle or restore is
                // already pending; otherwise restoredDate is null.
                changes.restoredDate = v6SecureItem.lastAccessed.takeIf {
                    v6SecureItem.changes?.pendingRecycle == null && v6SecureItem.changes?.pendingRestore == null
                }
                changes.recycledDate = null
                v6SecureItem.changes = changes
                v6SecureItem.lastAccessed = null
                v6SecureItem
            }
            // Full content push: v5 has no v6 counterpart yet, or v6 is strictly older. Equal or
            // newer v6 falls through to the skip branch.
            v6SecureItem == null || v6SecureItem.modified.before(v5SecureItem.modified()) -> {
                val secureItemDataDao = SecureItemDataDao(DatabaseHelper.getHelper())
                // When the mapper returns null, the whole result is null and nothing is pushed.
                secureItemMapper.mapToV6(v5SecureItem)?.also { v6SecureItemMapped ->
                    val v5SecureItemData = (secureItemDataDao.findActiveByItemId(v5SecureItem.id) as List<SecureItemData>).also {
                        Logger.log("map secureItemData, v6 changes: ${it.size}")
                        Logger.log("mapToV6 secureItem data: ${v5SecureItem.id}, value: ${it.joinToString { data -> data.identifier.toString() }}")
                    }
                    v6SecureItemMapped.decryptedContent = DecryptedContent().also {
                        it.name = v5SecureItem.name
                        it.url = v5SecureItem.loginUrl
                        // The logo is the URL of the first active image of the v5 site. It is null
                        // when the item has no site or the site has no active image.
                        it.logo = v5SecureItem.site?.let { site ->
                            val siteImageDao: Dao<SiteImage, Any> =
                                DatabaseHelper.getHelper().getDao(SiteImage::class.java)
                            val image = try {
                                siteImageDao.queryBuilder().where().eq("active", true).and()
                                    .eq("site_id", site.id).queryForFirst()
                            } catch (e: SQLException) {
                                // Both SQL failure types are rethrown as DataException, which ends
                                // this mapping with an exception.
                                throw DataException(e)
                            } catch (e: SQLiteMisuseException) {
                                throw DataException(e)
                            }
                            image?.url
                        }
                        // Rows with a null identifier or an empty value are skipped, and
                        // identifiers not listed below are ignored because the when has no else
                        // branch.
                        v5SecureItemData.forEach { item ->
                            val key = item.identifier
                            val rawValue = item.value
                            if (key != null && !rawValue.isNullOrEmpty()) {
                                when (key) {
                                    "accountNumber" -> it.accountNumber = rawValue
                                    "nameOnAccount" -> it.accountName = rawValue
                                    "address1" -> it.address1 = rawValue
                                    "address2" -> it.address2 = rawValue
                                    "agent" -> it.agent = rawValue
                                    "agent_phone_number" -> it.phoneNumber = rawValue
                                    "airline" -> it.airline = rawValue
                                    "alarm_code" -> it.code = rawValue

                                    "alarm_company" -> it.alarmCompany = rawValue
                                    "application" -> it.application = rawValue
                                    "apt_suit" -> it.aptSuit = rawValue
                                    "phoneNumber" -> {
                                        // This depends on row order: if the airline or frequent
                                        // flyer row is processed after this one, the number goes
                                        // to phoneNumber instead. "agent_phone_number" also writes
                                        // phoneNumber, so the later row wins.
                                        if (it.airline != null || it.frequentFlyerNumber != null) {
                                            // Airline items keep this number separately
                                            it.airlinePhoneNumber = rawValue
                                        } else {
                                            it.phoneNumber = rawValue
                                        }
                                    }

                                    "prescription_plan" -> it.prescriptionPlan = rawValue
                                    "attorney" -> it.attorney = rawValue
                                    "authentication" -> it.authentication = rawValue
                                    "autologin" -> {
                                        // Applied only when the mapper created unprotectedContent;
                                        // otherwise the value is dropped.
                                        v6SecureItemMapped.unprotectedContent?.autoLogin =
                                            rawValue == "1"
                                    }

                                    "bank_name" -> it.bankName = rawValue
                                    "bank_phone" -> it.bankPhone = rawValue
                                    "bit_strength" -> it.bitStrength = rawValue
                                    "cardNumber" -> it.cardNumber = rawValue
                                    "cardType" -> it.cardType = rawValue
                                    "city" -> it.city = rawValue
                                    "country" -> it.country = rawValue
                                    "routingNumber" -> it.routingNumber = rawValue

                                    "custom_fields_v6" -> {
                                        // The TypeToken subclass keeps the generic list type so
                                        // Gson builds CustomField elements rather than plain maps.
                                        val type: Type = object :
                                            TypeToken<ArrayList<DecryptedCustomField>>() {}.type
                                        it.customFields = JsonSerializer().gson.fromJson(rawValue, type)
                                    }

                                    "database" -> it.database = rawValue
                                    "dateOfBirth" -> it.dateOfBirth = rawValue
                                    "deductible" -> it.deductible = rawValue
                                    "doctor" -> it.doctor = rawValue
                                    "doctor_phone" -> it.doctorPhone = rawValue
                                    "email" -> it.email = rawValue
                                    "encryption" -> it.encryption = rawValue
                                    "executor" -> it.executor = rawValue
                                    "expires" -> it.expires = rawValue
                                    "fips_mode" -> it.fipsMode = rawValue
                                    "firstName" -> it.firstName = rawValue
                                    "format" -> {
                                        // format fills both fields; an "ssh_format" row processed
                                        // later overwrites sshFormat.
                                        it.format = rawValue
                                        it.sshFormat = rawValue
                                    }

                                    "frequent_flyer_number" -> it.frequentFlyerNumber = rawValue
                                    "group_number" -> it.groupNumber = rawValue
                                    "hotel" -> it.hotel = rawValue
                                    "iban" -> it.iban = rawValue
                                    "insurance_company" -> it.insuranceCompany = rawValue
                                    "issueDate" -> {
                                        it.issueDate = rawValue
                                    }

                                    "issuingBank" -> {
                                        it.issuingBank = rawValue
                                    }

                                    "key_type" -> it.keyType = rawValue
                                    "lastName" -> it.lastName = rawValue
                                    "license_key" -> it.licenseKey = rawValue
                                    "location_of_documents" -> it.locationOfDocuments = rawValue

                                    "medicine" -> it.medicine = rawValue
                                    "member_name" -> it.memberName = rawValue
                                    "memberID" -> it.memberId = rawValue
                                    "membership_number" -> it.membershipNumber = rawValue
                                    "middleName" -> it.middleName = rawValue
                                    "nationality" -> it.nationality = rawValue
                                    "nameOnCard" -> it.nameOnCard = rawValue
                                    "notes" -> it.notes = rawValue
                                    "driverLicenseNumber" -> it.number = rawValue
                                    "passportNumber" -> it.number = rawValue
                                    "ssn" -> it.number = rawValue
                                    "number_of_licenses" -> it.numberOfLicenses = rawValue
                                    "order_number" -> it.orderNumber = rawValue
                                    "passphrase" -> it.passphrase = rawValue
                                    "password" -> it.password = rawValue
                                    "pharmacy" -> it.pharmacy = rawValue
                                    "pharmacy_phone" -> it.pharmacyPhone = rawValue
                                    "pin" -> it.pin = rawValue
                                    "placeOfIssue" -> it.placeOfIssue = rawValue
                                    "policy_number" -> it.policyNumber = rawValue
                                    "port" -> it.port = rawValue
                                    "zipCode" -> it.postalCode = rawValue
                                    "prescription_number" -> it.prescriptionNumber = rawValue
                                    "price" -> it.price = rawValue
                                    "publisher" -> it.publisher = rawValue
                                    "purchase_date" -> it.purchaseDate = rawValue
                                    "renewal_date" -> it.renewalDate = rawValue
                                    "refills" -> it.refills = rawValue
                                    "security_code" -> it.securityCode = rawValue
                                    "server_address" -> it.server = rawValue
                                    "smtp_server" -> it.smtpServer = rawValue
                                    "ssh_format" -> it.sshFormat = rawValue

                                    "private_key" -> it.sshPrivateKey = rawValue
                                    "public_key" -> it.sshPublicKey = rawValue
                                    "ssid" -> it.ssid = rawValue
                                    "sub_domain" -> {
                                        v6SecureItemMapped.unprotectedContent?.subdomainOnly =
                                            rawValue == "1"
                                    }

                                    "state" -> it.stateProvince = rawValue
                                    "status_level" -> it.statusLevel = rawValue
                                    "support_through" -> it.supportThrough = rawValue
                                    "swift" -> it.swift = rawValue
                                    "totp" -> it.twoFactorSecret = rawValue
                                    "trustee" -> it.trustee = rawValue
                                    "type" -> it.type = rawValue
                                    "username" -> it.username = rawValue
                                    "version" -> it.version = rawValue
                                }
                            }
                        }
                    }
                    Logger.log("result: null")
                    // Flag a password that differs from the previous v6 state
                    if (v6SecureItem != null && !v6SecureItem.isLocked) {
                        val password = v6SecureItemMapped.decryptedContent?.password
                        val previousPassword = v6SecureItem.decryptedContent?.password
                        // Both values must be non-empty. Setting a first password or clearing one
                        // does not raise the flag; only a change from one non-empty value to
                        // another does.
                        if (!password.isNullOrEmpty() && !previousPassword.isNullOrEmpty() && password != previousPassword) {
                            v6SecureItemMapped.isLocked = true
                        }
                    }
                    // Flag notes that differ from the previous v6 state
                    if (v6SecureItem != null && !v6SecureItem.isShared) {
                        val notes = v6SecureItemMapped.decryptedContent?.notes
                        val previousNotes = v6SecureItem.decryptedContent?.notes
                        // As with the password, adding notes or removing them leaves isShared
                        // unchanged.
                        if (!notes.isNullOrEmpty() && !previousNotes.isNullOrEmpty() && notes != previousNotes) {
                            v6SecureItemMapped.isShared = true
                        }
                    }
                    // The change set compares the previous v6 state with the freshly mapped one;
                    // previous is null for an item not yet on v6.
                    v6SecureItemMapped.changes = SecureItemChanges.diff(v6SecureItem, v6SecureItemMapped)
                }
            }
            else -> null // Skip
        }
    }

    companion object {
        /**
         * Writes the v5 shared column only when it disagrees with the v6 sharing status. It is
         * called after each v6 to v5 save and is exposed statically for Java callers.
         */
        @JvmStatic
        @Throws(DataException::class, SQLException::class)
        fun updateSharedFlag(v6: SecureItemV6, v5SecureItem: SecureItem?) {
            // Only SHARED and SHARED_BY_ME count as shared; every other status maps to false.
            val isShared = v6.sharedStatus.let {
                it == SharedStatusV6.SHARED || it == SharedStatusV6.SHARED_BY_ME
            }
            // A missing v5 item counts as not shared, so for a new item the write happens only
            // when v6 is shared.
            if (isShared == (v5SecureItem?.isShared ?: false)) return
            val description = v6.decryptedContent?.name
            Logger.log("force update IsShared: $isShared, for secure item ${v6.itemId}: $description")
            val combined = DatabaseHelper.getHelper()
            val secureItemDao: Dao<SecureItem, Any> = combined.getDao(SecureItem::class.java)
            combined.getDao<Dao<SecureItemData, Any>, SecureItemData>(SecureItemData::class.java)
            combined.getDao<Dao<History, Any>, History>(History::class.java)
            combined.getDao<Dao<SecureItemShare, Any>, SecureItemShare>(SecureItemShare::class.java)
            // A single UPDATE sets the shared column on rows whose id column equals the v6 item
            // id. Only SQLException is wrapped into DataException.
            try {
                val update = secureItemDao.updateBuilder()
                update.updateColumnValue("shared", isShared)
                update.where().eq("id", v6.itemId)
                update.update()
            } catch (e: SQLException) {
                throw DataException(e)
            }
        }
    }
}
