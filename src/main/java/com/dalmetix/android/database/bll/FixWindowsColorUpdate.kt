package com.dalmetix.android.database.bll

import com.dalmetix.android.database.beans.SecureItem
import unnamed.Logger2

// Stores the given color on the secure item's row; failures are only logged.
internal class FixWindowsColorUpdate(
    private val bll: SecureItemBll,
    private val color: String?,
    private val secureItem: SecureItem
) {

    operator fun invoke() {
        try {
            val updateBuilder = bll.dao.updateBuilder()
            updateBuilder.updateColumnValue("color", color)
            // Only this item's row is updated; without the where clause the color would be written
            // to every row.
            updateBuilder.where().eq("id", secureItem.id)
            updateBuilder.update()
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }
}
