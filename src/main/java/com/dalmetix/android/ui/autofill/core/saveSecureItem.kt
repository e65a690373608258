package com.dalmetix.android.ui.autofill.core

import com.dalmetix.android.beans.SecureItemProperties
import kotlin.coroutines.cancellation.CancellationException
import unnamed.DatabaseHelper
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.bll.SecureItemBll
import unnamed.AppLogger

suspend fun saveSecureItem(
    secureItem: SecureItem,
    secureItemProperties: SecureItemProperties
): Any? {
    // Any exception other than cancellation is logged and swallowed, so callers get Unit instead of the save result.
    return try {
        SecureItemBll(DatabaseHelper.getHelper()).saveItem(secureItem, secureItemProperties, false)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.e(e)
        Unit
    }
}
