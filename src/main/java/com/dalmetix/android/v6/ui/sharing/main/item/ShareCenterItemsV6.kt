/*
 * Builds the share-center list from shared containers for the signed-in account. For each
 * container it gathers account and group recipients and finds the share that matches the current
 * account. That share becomes SharedByMeItem2 when it has OWNER permission and SharedWithMeItem2
 * otherwise. Containers with no matching share, or with a REJECTED one, are dropped. The
 * container's secure items feed the folder and item summaries built by the companion helpers, and
 * load wraps the work in a flow that emits the whole list once.
 */
package com.dalmetix.android.v6.ui.sharing.main.item

import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.model.ContainerStatus
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.v6.repository.ContainerAccountRepository
import com.dalmetix.android.v6.repository.ContainerGroupRepository
import com.dalmetix.android.v6.repository.ContainerRepository
import com.dalmetix.android.v6.repository.SecureItemRepository
import com.dalmetix.android.v6.repository.getSecureItemsByContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.AccountGroup
import unnamed.AccountKey
import unnamed.AuthV6Store
import unnamed.SharedByMeItem2
import unnamed.SharedWithMeItem2

class ShareCenterItemsV6(
    val authV6Store: AuthV6Store,
    val containerRepository: ContainerRepository,
    val containerAccountRepository: ContainerAccountRepository,
    val containerGroupRepository: ContainerGroupRepository,
    val secureItemRepository: SecureItemRepository
) {
    suspend fun loadV6Shares(): List<Any> {
        val result = mutableListOf<Any>()
        // A missing user or an empty id returns an empty list before any repository is queried.
        val currentAccountId = authV6Store.getUser()?.id.orEmpty()
        if (currentAccountId.isEmpty()) {
            return emptyList()
        }
        val containers = containerRepository.getSharedContainers()
        containers.forEach { container ->
            val containerShares = containerAccountRepository.getShareRecipients(container.id)
            // The owner entry is looked up only among account shares, so it is null when no
            // account share has OWNER permission.
            val site = containerShares.find { it.permission == PermissionV6.OWNER }
            val items = secureItemRepository.getSecureItemsByContainer(container.id)
            val groupShares = containerGroupRepository.getShareRecipientsByContainerId(container.id)
            // Account shares come first, so an account match below wins over a group match for the
            // same user.
            val allShares = containerShares + groupShares
            // An account key matches on accountId; a group key matches when its accounts contain
            // the current id.
            val meShare = allShares.find {
                when (it.key) {
                    is AccountKey -> it.key.accountId == currentAccountId
                    is AccountGroup -> it.key.accounts.contains(currentAccountId)
                }
            }
            val shared = if (meShare != null && meShare.status != ContainerStatus.REJECTED) {
                if (meShare.permission == PermissionV6.OWNER) {
                    // The recipients list passed here holds both account and group shares.
                    SharedByMeItem2(
                        container,
                        meShare,
                        ArrayList(allShares),
                        summarizeFolderNames(items),
                        summarizeItemNames(items)
                    )
                } else {
                    // This item receives the owner entry found above, which may be null.
                    SharedWithMeItem2(
                        container,
                        meShare,
                        site,
                        summarizeFolderNames(items),
                        summarizeItemNames(items)
                    )
                }
            } else {
                null
            }
            shared?.let {
                result.add(it)
            }
        }
        return result
    }

    /**
     * The flow is cold: loadV6Shares runs again on every collection and emits one list each time.
     */
    fun load(): Flow<List<Any>> {
        return flow {
            val list = loadV6Shares()
            emit(list)
        }
    }

    companion object {
        // Joins the first three names and appends how many more there are
        private fun joinNames(names: List<String>): String {
            val limit = 3
            val total = names.size
            val shown = ArrayList<String>()
            for (i in names.indices) {
                if (i >= limit) {
                    shown.add("(+${total - limit})")
                    break
                }
                shown.add(names[i])
            }
            return shown.joinToString(", ")
        }

        fun summarizeFolderNames(secureItems: List<SecureItemV6>): String? {
            if (secureItems.isEmpty()) return null
            // Only FOLDER items count here and summarizeItemNames takes every other type, so each
            // item lands in exactly one summary.
            val folders = secureItems.filter { it.type == ItemTypeV6.FOLDER }
            if (folders.isEmpty()) return null
            val names = folders.map {
                // An item without decrypted content is shown as "unknown".
                it.decryptedContent?.name ?: "unknown"
            }
            return joinNames(names)
        }

        fun summarizeItemNames(secureItems: List<SecureItemV6>): String? {
            if (secureItems.isEmpty()) return null
            val list = secureItems.filter { it.type != ItemTypeV6.FOLDER }
            if (list.isEmpty()) return null
            val names = list.map { it.decryptedContent?.name ?: "unknown" }
            return joinNames(names)
        }
    }
}
