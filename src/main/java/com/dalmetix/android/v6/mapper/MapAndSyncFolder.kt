/*
 * Moves one folder into the newer store by mapping it, saving the result and then syncing it.
 */
package com.dalmetix.android.v6.mapper

import com.dalmetix.android.database.beans.Folder

class MapAndSyncFolder(
    private val gateway: V5ToV6GatewayImpl,
    private val folder: Folder,
) {
    suspend fun execute() {
        // The stored entity with the same id, if there is one, goes into the mapper. A null result
        // ends the call with nothing saved or synced.
        val folderEntity = gateway.foldersMapper.mapFolderToV6(
            folder,
            gateway.secureItemRepository.get(folder.id)
        ) ?: return

        gateway.secureItemRepository.insertOrReplace(folderEntity)
        gateway.syncSecureItemUseCase.sync(folderEntity)
    }
}
