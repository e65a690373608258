/*
 * Moves one tag into the newer store through the same secure item repository and sync step that
 * folders and items use.
 */
package com.dalmetix.android.v6.mapper

import com.dalmetix.android.v6.mapper.items.TagsMapper
import com.dalmetix.android.database.beans.Tag

class MapAndSyncTag(
    private val gateway: V5ToV6GatewayImpl,
    private val tag: Tag,
) {
    suspend fun execute() {
        val tagEntity = TagsMapper.mapTagToV6(
            tag,
            gateway.secureItemRepository.get(tag.id)
        ) ?: return

        // Sync runs only once the mapped tag has been written to the repository.
        gateway.secureItemRepository.insertOrReplace(tagEntity)
        gateway.syncSecureItemUseCase.sync(tagEntity)
    }
}
