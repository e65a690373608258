/*
 * Asks the repository to refresh the audit for one secure item by id, logging any exception
 * instead of throwing it.
 */
package com.dalmetix.android.policy.policy

import com.dalmetix.android.database.beans.SecureItem
import unnamed.Logger

internal suspend fun PasswordAuditingPolicy.refreshPasswordAudit(secureItem: SecureItem) {
    try {
        secureItemRepository.refreshAudit(secureItem.id)
    } catch (e: Exception) {
        Logger.logException(e)
    }
}
