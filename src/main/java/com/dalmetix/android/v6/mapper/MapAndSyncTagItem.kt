/*
 * Moves a tag link into the newer store, first migrating its parent tag when one is given. The tag
 * goes through the secure item repository and sync, while the link uses the separate tag
 * repository and its own sync use case.
 */
package com.dalmetix.android.v6.mapper

import com.dalmetix.android.v6.mapper.items.TagItemsMapper
import com.dalmetix.android.v6.mapper.items.TagsMapper
import com.dalmetix.android.database.beans.Tag
import com.dalmetix.android.database.beans.TagItem

class MapAndSyncTagItem(
    private val gateway: V5ToV6GatewayImpl,
    private val tag: Tag?,
    private val tagItem: TagItem,
) {
    suspend fun execute() {
        tag?.let {
            // This return exits execute itself, not just the let block, so a null tag mapping also
            // skips the tag item.
            val tagEntity = TagsMapper.mapTagToV6(it, gateway.secureItemRepository.get(it.id))
                ?: return
            gateway.secureItemRepository.insertOrReplace(tagEntity)
            gateway.syncSecureItemUseCase.sync(tagEntity)
        }

        // When tag is null the link is still mapped. A null mapping here skips its save and sync.
        val entity =
            TagItemsMapper.mapTagItemToV6(tagItem, gateway.secureItemTagRepository.get(tagItem.id))
                ?: return
        gateway.secureItemTagRepository.insertOrReplace(entity)
        gateway.syncSecureItemTagUseCase.invoke(entity)
    }
}
