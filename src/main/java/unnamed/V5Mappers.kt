package unnamed

import com.dalmetix.android.database.Permission
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.UserIdentity
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.model.DecryptedContent
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.v6.model.SharedStatusV6

// The v5 database keeps a copy of every v6 folder and identity (the v5 screens read them there);
// these map one to the other. The personal profile is the user's email, as SecureItemMapper.mapToV5
// has it.

internal fun PermissionV6.toV5(): Permission = when (this) {
    PermissionV6.OWNER -> Permission.OWNER
    PermissionV6.EDITOR -> Permission.EDITOR
    PermissionV6.READONLY_VISIBLE -> Permission.READONLY_VISIBLE
    PermissionV6.READONLY_HIDDEN -> Permission.READONLY_HIDDEN
    PermissionV6.UNKNOWN -> Permission.NONE
}

private fun Permission?.toV6(): PermissionV6 = when (this) {
    Permission.OWNER -> PermissionV6.OWNER
    Permission.EDITOR -> PermissionV6.EDITOR
    Permission.READONLY_VISIBLE -> PermissionV6.READONLY_VISIBLE
    Permission.READONLY_HIDDEN -> PermissionV6.READONLY_HIDDEN
    Permission.NONE, null -> PermissionV6.UNKNOWN
}

private val SecureItemV6.sharedInV5: Boolean
    get() = sharedStatus == SharedStatusV6.SHARED || sharedStatus == SharedStatusV6.SHARED_BY_ME

/** A v6 folder item as the v5 folder of the same id. */
fun SecureItemV6.mapToV5Folder(): Folder = Folder(itemId).apply {
    setName(decryptedContent?.name)
    parent = this@mapToV5Folder.folder?.let { Folder(it) }
    isShared = sharedInV5
    permission = this@mapToV5Folder.permission.toV5()
    profileId = organization ?: MemoryStore.INSTANCE.EMAIL
    createdDateUtc = DateUtils.toDateTime(created)
    lastModifiedDateUtc = DateUtils.toDateTime(modified)
    isActive = lastAccessed == null
}

/** A v5 folder as a v6 folder item (no container: the server files it with its parent). */
fun Folder.mapToV6(): SecureItemV6 {
    val created = createdDateUtc?.toDate()!!
    val modified = lastModifiedDateUtc?.toDate() ?: created
    return SecureItemV6(
        id, null, parent?.id, ItemTypeV6.FOLDER,
        when {
            isShared && permission == Permission.OWNER -> SharedStatusV6.SHARED_BY_ME
            isShared -> SharedStatusV6.SHARED
            else -> SharedStatusV6.NOT
        },
        permission.toV6(), profileId.takeIf { it != MemoryStore.INSTANCE.EMAIL }, null,
        DecryptedContent().apply { name = this@mapToV6.name }, null,
        created, modified, if (isActive) null else modified, null, false, false, false, null,
    )
}

/**
 * A v6 identity as the v5 identity of the same id: its items are linked by id, and the avatar
 * picture ("images/avatars/05-65X65.png") goes back to the v5 avatar index ("4"), as
 * IdentitiesMapper.mapIdentityToV6 writes it.
 */
fun SecureItemV6.mapToV5Identity(): UserIdentity = UserIdentity().apply {
    val content = unprotectedContent
    fun item(id: String?): SecureItem? = id?.let { SecureItem().apply { this.id = it } }
    id = itemId
    uuid = itemId
    identityName = decryptedContent?.name
    name = item(content?.nameId)
    bankAccount = item(content?.bankAccountId)
    phoneNumber = item(content?.phoneNumberId)
    company = item(content?.companyId)
    creditCard = item(content?.creditCardId)
    email = item(content?.emailId)
    address = item(content?.addressId)
    avatar = content?.picture?.substringAfterLast('/')?.substringBefore('-')?.toIntOrNull()?.let { (it - 1).toString() }
    isDefault = content?.default == true
    createdDateUtc = DateUtils.toDateTime(created)
    lastModifiedDateUtc = DateUtils.toDateTime(modified)
    isActive = lastAccessed == null
}
