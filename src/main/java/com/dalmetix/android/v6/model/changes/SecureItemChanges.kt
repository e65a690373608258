package com.dalmetix.android.v6.model.changes

import android.os.Parcel
import android.os.Parcelable
import com.dalmetix.android.v6.database.model.SecureItemV6
import java.util.Date
import unnamed.ParcelCreator

/**
 * What of a secure item is changed on the phone and not yet sent to the server: the date of each
 * kind of change (created, deleted, recycled, restored, content, name, category, folder), the
 * container it moved to and the change reason of a content change (1 password, 2 notes) to send. A null means
 * no such change.
 */
data class SecureItemChanges(
    @JvmField var create: Date? = null,
    @JvmField var delete: Date? = null,
    @JvmField var recycle: Date? = null,
    @JvmField var restore: Date? = null,
    @JvmField var content: Date? = null,
    @JvmField var name: Date? = null,
    @JvmField var category: Date? = null,
    @JvmField var folder: Date? = null,
    @JvmField var container: String? = null,
    @JvmField var status: Int? = null,
) : Parcelable {

    /** Nothing is left to send. */
    val isEmpty: Boolean
        get() = create == null && delete == null && recycle == null && restore == null && content == null &&
            name == null && category == null && folder == null && container == null && status == null

    var deletedDate: Date?
        get() = delete
        set(value) { delete = value }
    var recycledDate: Date?
        get() = recycle
        set(value) { recycle = value }
    var restoredDate: Date?
        get() = restore
        set(value) { restore = value }
    val pendingRecycle: Date? get() = recycle
    val pendingRestore: Date? get() = restore

    fun setRecycle(date: Date?) {
        recycle = date
    }

    fun setRestore(date: Date?) {
        restore = date
    }

    /** The item was edited at [date] (its content changed). */
    fun setModifiedDate(date: Date?) {
        content = date
    }

    // Clearing what an update on the server has taken over.
    fun clearCreate() {
        create = null
    }

    fun activate() {
        name = null
    }

    fun removeContent() {
        content = null
    }

    fun remove() {
        category = null
    }

    fun free() {
        folder = null
        container = null
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(create, delete, recycle, restore, content, name, category, folder).forEach { dest.writeSerializable(it) }
        dest.writeString(container)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status!!)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = ParcelCreator(27) as Parcelable.Creator<SecureItemChanges>

        /** The item's pending changes with its recycling (at its lastAccessed date) added. */
        @JvmStatic
        fun recycled(item: SecureItemV6): SecureItemChanges =
            (item.changes ?: SecureItemChanges()).also { it.recycle = item.lastAccessed }

        /**
         * The item's pending changes with what differs between [old] and [new] added, dated now; an
         * item with no earlier version is a creation.
         */
        @JvmStatic
        fun diff(old: SecureItemV6?, new: SecureItemV6): SecureItemChanges? {
            val now = Date()
            if (old == null) return (new.changes ?: SecureItemChanges()).copy(create = now)
            val changes = (old.changes ?: SecureItemChanges()).copy()
            if (old.decryptedContent != new.decryptedContent) changes.content = now
            // the change reason the server files the former content under (the item's password or notes history);
            // an item not yet created there goes up whole, with none
            if (changes.create == null && old.decryptedContent?.password != new.decryptedContent?.password) changes.status = 1
            else if (changes.create == null && old.decryptedContent?.notes != new.decryptedContent?.notes) changes.status = 2
            // the update sends unprotectedContent (icon colour) on a name change and favorite on a category change
            if (old.decryptedContent?.name != new.decryptedContent?.name || old.unprotectedContent != new.unprotectedContent) changes.name = now
            if (old.type != new.type || old.isFavorite != new.isFavorite) changes.category = now
            if (old.folder != new.folder) changes.folder = now
            if (old.container != new.container) changes.container = new.container
            return changes.takeUnless { it.isEmpty }
        }
    }
}
