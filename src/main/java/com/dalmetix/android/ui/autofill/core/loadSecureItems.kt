/*
 * Fetches stored secure item data matching the identifiers a FillDataBuilder reports, and returns
 * one autofill collection per owning secure item. Empty identifiers, or no matching data, give an
 * empty list before any grouping.
 */
package com.dalmetix.android.ui.autofill.core

import unnamed.DatabaseHelper
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemData
import com.dalmetix.android.database.bll.SecureItemDataBll
import com.dalmetix.android.ui.autofill.model.AutofillDataCollection
import unnamed.FillDataBuilder
import unnamed.AppLogger

suspend fun loadSecureItems(autofillViewCollection: FillDataBuilder): List<AutofillDataCollection> {
    val secureItemDataBll = SecureItemDataBll(DatabaseHelper.getHelper())
    val identifiers = autofillViewCollection.getIdentifiers()
    if (identifiers.isEmpty()) {
        return emptyList()
    }
    val secureItemDataList = secureItemDataBll.getByIdentifiersAndItemType(identifiers)
    if (secureItemDataList.isEmpty()) {
        return emptyList()
    }

    // Group the matching data entries by the secure item they belong to, keeping encounter order
    val itemToSecureItemData = mutableMapOf<SecureItem, MutableList<SecureItemData>>()
    secureItemDataList.forEach {
        // Entries with no owning item are dropped; map keys compare by SecureItem equality, so
        // equal items share one list.
        val secureItem = it.secureItem ?: return@forEach
        val list = itemToSecureItemData[secureItem] ?: mutableListOf()
        list.add(it)
        itemToSecureItemData[secureItem] = list
    }

    // Each group becomes a collection titled by the item's name and flagged as neither a sign-in
    // form nor unverified.
    return itemToSecureItemData.map { (secureItem, list) ->
        AutofillDataCollection(
            title = secureItem.name,
            secureItemDataList = list,
            signInForm = false,
            appNotVerified = false
        )
    }.also {
        AppLogger.d("loadSecureItems, autofillDataCollections: $it")
    }
}
