/*
 * Converts secure items between two models and returns null for any item it cannot represent. The
 * companion's mapToV5 builds a SecureItem from a SecureItemV6 using only static helpers. The
 * instance method mapToV6 goes the other way and uses the ContainerRepository to resolve a
 * container id for owned items. Both directions translate types, permissions and sharing through
 * exhaustive when-blocks, and both log their input and result at debug level.
 */
package com.dalmetix.android.v6.mapper.item

import android.graphics.Color
import com.dalmetix.android.database.Permission
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.model.ItemType
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.profile.Profiles
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.v6.model.SharedStatusV6
import com.dalmetix.android.v6.model.UnprotectedContent
import com.dalmetix.android.v6.repository.ContainerRepository
import unnamed.DateUtils
import unnamed.DomainRuleMapper
import unnamed.JsonSerializer
import unnamed.Logger2

class SecureItemMapper(private val containerRepository: ContainerRepository) {

    companion object {

        /**
         * Returns null when DomainRuleMapper.toItemType gives no type for the item. When the item
         * has no organization, the first constructor argument falls back to
         * MemoryStore.INSTANCE.EMAIL.
         */
        fun mapToV5(item: SecureItemV6): SecureItem? {
            Logger2.debug("mapToV5 secure item: ${item.itemId}, type: ${item.type}")
            val type = DomainRuleMapper.toItemType(item.type) ?: return null
            return SecureItem(item.organization ?: MemoryStore.INSTANCE.EMAIL, item.permission.toPermission()).apply {
                id = item.itemId
                uuid = item.itemId
                createdDateUtc = DateUtils.toDateTime(item.created)
                lastModifiedDateUtc = DateUtils.toDateTime(item.modified)
                // An item counts as active only when it has no lastAccessed value.
                isActive = item.lastAccessed == null
                name = item.decryptedContent?.name
                loginUrl = item.decryptedContent?.url
                // parseColor only checks the string, and the original text is kept. A parse
                // exception sets color to null instead of failing the whole mapping.
                color = try {
                    item.unprotectedContent?.logoColor?.also { Color.parseColor(it) }
                } catch (e: Exception) {
                    Logger2.error(e, "cannot parse: ${item.unprotectedContent?.logoColor}")
                    null
                }
                isFavorite = item.isFavorite
                setItemType(type)
                // SHARED and SHARED_BY_ME both become true, so the by-me distinction is dropped
                // here; mapToV6 rebuilds it from the permission.
                isShared = when (item.sharedStatus) {
                    SharedStatusV6.SHARED, SharedStatusV6.SHARED_BY_ME -> true
                    SharedStatusV6.NOT, SharedStatusV6.UNKNOWN -> false
                }
                item.folder?.let { folder = Folder(it) }
            }.also {
                Logger2.debug("result: ${JsonSerializer().toJson(it)}")
            }
        }

        /**
         * UNKNOWN maps to NONE, and mapToV6 maps NONE back to UNKNOWN, so the two directions pair
         * up for every value.
         */
        private fun PermissionV6.toPermission(): Permission {
            return when (this) {
                PermissionV6.OWNER -> Permission.OWNER
                PermissionV6.EDITOR -> Permission.EDITOR
                PermissionV6.READONLY_VISIBLE -> Permission.READONLY_VISIBLE
                PermissionV6.READONLY_HIDDEN -> Permission.READONLY_HIDDEN
                PermissionV6.UNKNOWN -> Permission.NONE
            }
        }
    }

    suspend fun mapToV6(item: SecureItem): SecureItemV6? {
        Logger2.debug("mapToV6 secure item: ${JsonSerializer().toJson(item)}")

        // Items pending deletion are dropped before any type lookup.
        if (item.type == "pending_delete") {
            Logger2.debug("item.type == pending_delete")
            return null
        }

        val itemType = ItemType.from(item.type)
        if (itemType == null) {
            Logger2.warn("v5 type = null: ${item.type}")
            return null
        }

        // Several v5 types have no v6 counterpart and map to null, which makes the method return
        // null below. AddDifferentItem throws instead, so an item of that type aborts the mapping
        // with a RuntimeException.
        val type = when (itemType) {
            ItemType.Website -> ItemTypeV6.WEBSITE
            ItemType.BankAccount -> ItemTypeV6.BANK_ACCOUNT
            ItemType.CreditCard -> ItemTypeV6.CREDIT_CARD
            ItemType.Application -> ItemTypeV6.APPLICATION
            ItemType.Database -> ItemTypeV6.DATABASE
            ItemType.EmailAccount -> ItemTypeV6.EMAIL_ACCOUNT
            ItemType.InstantMessenger -> ItemTypeV6.INSTANT_MESSENGER
            ItemType.Server -> ItemTypeV6.SERVER
            ItemType.SshKey -> ItemTypeV6.SSH_KEY
            ItemType.WiFi -> ItemTypeV6.WIFI
            ItemType.Address -> ItemTypeV6.ADDRESS
            ItemType.Company -> ItemTypeV6.COMPANY
            ItemType.Email -> ItemTypeV6.EMAIL
            ItemType.Name -> ItemTypeV6.NAME
            ItemType.Phone -> ItemTypeV6.PHONE
            ItemType.Alarm -> ItemTypeV6.ALARM_CODE
            ItemType.DriversLicense -> ItemTypeV6.DRIVERS_LICENSE
            ItemType.EstatePlan -> ItemTypeV6.ESTATE_PLAN
            ItemType.FrequentFlyer -> ItemTypeV6.FREQUENT_FLYER
            ItemType.Note -> ItemTypeV6.NOTE
            ItemType.HealthInsurance -> ItemTypeV6.HEALTH_INSURANCE
            ItemType.HotelRewards -> ItemTypeV6.HOTEL_REWARDS
            ItemType.Insurance -> ItemTypeV6.INSURANCE
            ItemType.MemberId -> ItemTypeV6.MEMBER_ID
            ItemType.Passport -> ItemTypeV6.PASSPORT
            ItemType.Prescription -> ItemTypeV6.PRESCRIPTION
            ItemType.SocialSecurity -> ItemTypeV6.SOCIAL_SECURITY
            ItemType.SoftwareLicense -> ItemTypeV6.SOFTWARE_LICENSE
            ItemType.DigitalWallet, ItemType.Password, ItemType.PersonalInfo,
            ItemType.SecureNotes, ItemType.SharedItem,
            ItemType.EmergencyContact, ItemType.Folder, ItemType.PasswordGenerator -> null
            ItemType.Identity -> ItemTypeV6.IDENTITY
            ItemType.AddDifferentItem -> throw RuntimeException("Shouldn't be here")
        }
        Logger2.debug("mapToV6 type: $itemType, result: $type")
        if (type == null) {
            Logger2.debug("Skip not supported type: $itemType")
            return null
        }

        // Only the low 24 RGB bits are kept, written as six lowercase hex digits; for example,
        // 0xFF336699 becomes "#336699". Only the first UnprotectedContent argument is filled, and
        // the others are null.
        val color = item.safeColor?.let { color ->
            UnprotectedContent(
                try {
                    String.format("#%06X", (0xFFFFFF and color)).lowercase()
                } catch (e: Exception) {
                    Logger2.warn(e, "cannot parse: $color")
                    null
                }, null, null, null, null, null, null, null, null, null, null, null,
            )
        }

        // A profile id equal to the personal profile's name means no organization; any other
        // profile id is passed on as the organization.
        val organization = item.profileId.takeIf { it != Profiles.INSTANCE.personalProfile.name }

        return SecureItemV6(
            item.id,
            item.isOwner.takeIf { it }?.let {
                if (organization == null) {
                    containerRepository.getPersonalContainer()
                } else {
                    containerRepository.getOrgContainer(organization!!)
                }?.id
            },
            item.folder?.id,
            type,
            when {
               // Shared items become SHARED_BY_ME when the permission is OWNER and SHARED
               // otherwise; unshared items are NOT whatever their permission.
               item.isShared && item.permission == Permission.OWNER -> SharedStatusV6.SHARED_BY_ME
               item.isShared && item.permission != Permission.OWNER -> SharedStatusV6.SHARED
               else -> SharedStatusV6.NOT
            },
            when (item.permission) {
                Permission.OWNER -> PermissionV6.OWNER
                Permission.EDITOR -> PermissionV6.EDITOR
                Permission.READONLY_VISIBLE -> PermissionV6.READONLY_VISIBLE
                Permission.READONLY_HIDDEN -> PermissionV6.READONLY_HIDDEN
                // A null permission is treated the same as NONE.
                Permission.NONE, null -> PermissionV6.UNKNOWN
            },
            organization,
            null, null,
            color,
            item.createdDateUtc?.toDate()!!,
            item.lastModifiedDateUtc?.toDate() ?: item.createdDateUtc?.toDate()!!,
            if (item.isActive) null else item.lastModifiedDateUtc?.toDate()!!,
            null,
            item.isFavorite, false, false, null,
        ).also { Logger2.debug("result: $it") }
    }
}
