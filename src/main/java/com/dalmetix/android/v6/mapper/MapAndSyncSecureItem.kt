/*
 * Moves one secure item into the newer store by mapping, saving and syncing it, in that order.
 */
package com.dalmetix.android.v6.mapper

import com.dalmetix.android.database.beans.SecureItem

class MapAndSyncSecureItem(
    private val gateway: V5ToV6GatewayImpl,
    private val secureItem: SecureItem,
) {
    suspend fun execute() {
        // Any stored entity under the same id is passed to the mapper with a false flag. A null
        // result skips both the save and the sync.
        val secureItemEntity = gateway.secureItemsMapper.mapToV6(
            secureItem,
            gateway.secureItemRepository.get(secureItem.id),
            false
        ) ?: return

        gateway.secureItemRepository.insertOrReplace(secureItemEntity)
        gateway.syncSecureItemUseCase.sync(secureItemEntity)
    }
}
