/*
 * Chooses the secure items for an emergency-access share, then drops any that are already shared.
 */
package com.dalmetix.android.v6.ui.emergency.new_ea

import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.ui.profile.Profiles
import com.dalmetix.android.ui.share.model.SharedItems
import unnamed.SecureDatabaseHelper
import unnamed.SecureItemShareDao

internal class FilteredSecuredItemsTask(
    private val sharedItems: SharedItems,
    private val v6: Boolean,
    private val secureItems: List<SecureItem>
) {

    suspend operator fun invoke(): List<SecureItem> {
        val dbHelper = SecureDatabaseHelper.getHelper()
        // FULL loads every active item, limited to the personal profile when v6 is true and
        // unscoped otherwise; other modes keep the passed list.
        val filteredSecureItems = if (sharedItems == SharedItems.FULL) {
            val profile = if (v6) Profiles.INSTANCE.personalProfile else null
            SecureItemBll(dbHelper).getAllActiveSecureItems(profile)
        } else {
            secureItems
        }
        // The unshared filter runs in both cases, so even an explicit selection can shrink,
        // possibly to an empty list.
        return SecureItemShareDao(dbHelper, 0).filterUnsharedItems(filteredSecureItems, v6) as List<SecureItem>
    }

}
