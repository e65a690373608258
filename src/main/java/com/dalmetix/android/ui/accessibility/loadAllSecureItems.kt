/*
 * Reads, on the IO dispatcher, every active secure item that has a login URL.
 */
package com.dalmetix.android.ui.accessibility

import com.dalmetix.android.database.beans.SecureItem
import kotlinx.coroutines.withContext
import unnamed.SecureDatabaseHelper
import com.dalmetix.android.database.bll.SecureItemBll

internal suspend fun PBAccessibilityService.loadAllSecureItems(): List<SecureItem> = withContext(ioDispatcher) {
    val helper = SecureDatabaseHelper.getHelper()
    // Unchecked cast: element types are not checked until the items are used.
    @Suppress("UNCHECKED_CAST")
    (SecureItemBll(helper).getAllActiveWithLoginUrl() as List<SecureItem>)
}
