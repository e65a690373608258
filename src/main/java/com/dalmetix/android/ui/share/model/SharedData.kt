/*
 * Holds the folders and secure items being shared, sorts the items A to Z when built, and exposes
 * them as row items or removes one.
 */
package com.dalmetix.android.ui.share.model

import com.dalmetix.android.adapter.item.SecureItemRowItem
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.database.beans.SecureItem
import unnamed.LabeledEntity
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections

data class SharedData(
    val folders: ArrayList<Folder> = ArrayList(),
    val secureItems: ArrayList<SecureItem> = ArrayList()
) :
    Serializable {

    init {
        // Sorts the passed list in place, so the caller's list is reordered too; items added later
        // are not resorted.
        Collections.sort(secureItems, SecureItem.ORDERING_A_Z)
    }

    fun getItems(): List<LabeledEntity<*>> = secureItems.map { SecureItemRowItem(it, false) }

    fun removeItem(item: LabeledEntity<*>) {
        for (i in secureItems.indices) {
            if (secureItems[i].id == item.title) {
                secureItems.removeAt(i)
                // Stops at the first match, and no match leaves the list unchanged.
                break
            }
        }
    }
}
