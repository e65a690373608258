package com.dalmetix.android.database.bll

import com.dalmetix.android.database.beans.SecureItemData
import unnamed.SecureDatabaseHelper

/** Reads of item data rows (one field of an item each) across items. */
class SecureItemDataBll(private val helper: SecureDatabaseHelper) {

    /** The active rows holding any of [identifiers] (e.g. "cardNumber", "city") of active items. */
    fun getByIdentifiersAndItemType(identifiers: List<String>): List<SecureItemData> {
        val dao = helper.getDao(SecureItemData::class.java)
        val query = dao.queryBuilder()
        query.where().`in`("identifier", identifiers).and().eq("active", true)
        return query.query().filter { it.secureItem?.isActive == true }
    }
}
