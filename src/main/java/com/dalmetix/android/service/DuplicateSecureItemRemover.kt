/*
 * Keeps one item from each duplicate group that the share layer reports and deactivates the
 * others. Within a group the keeper is the item with the earliest created date. Every item whose
 * id differs from the keeper's id is deactivated one by one. If there are no groups, the task
 * returns without doing anything.
 */
package com.dalmetix.android.service

import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.SecureItem
import unnamed.DataTask
import com.dalmetix.android.database.bll.SecureItemBll
import unnamed.SecureItemShareBll

class DuplicateSecureItemRemover(
    private val secureItemShareBll: SecureItemShareBll,
    private val secureItemBll: SecureItemBll
) : DataTask() {

    @Throws(DataException::class)
    override fun execute() {
        val set = secureItemShareBll.duplicatedSecureItemsAtShare
        if (set.isEmpty()) {
            return
        }
        for (secureItems in set) {
            // Keep the earliest created item of each duplicate group
            var winner: SecureItem? = null
            for (secureItem in secureItems) {
                // Replace the current keeper if it has no created date or if it was created after
                // this item. Ties keep the item seen first. Example: for dates 10:00, 09:00 and
                // 09:00, the second item wins.
                if (winner == null || winner.createdDateUtc == null || winner.createdDateUtc?.isAfter(secureItem.createdDateUtc) == true) {
                    winner = secureItem
                }
            }
            if (winner != null) {
                val winnerId = winner.id
                for (secureItem in secureItems) {
                    // Items are compared by id, so any item that has the keeper's id is also left
                    // active.
                    if (winnerId != secureItem.id) {
                        secureItemBll.deactivate(secureItem, true)
                    }
                }
            }
        }
    }
}
