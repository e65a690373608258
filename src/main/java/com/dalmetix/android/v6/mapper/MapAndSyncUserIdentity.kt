/*
 * Moves one user identity into the newer store. It is mapped together with any entity already
 * saved under its id, then saved and synced.
 */
package com.dalmetix.android.v6.mapper

import com.dalmetix.android.v6.mapper.items.IdentitiesMapper
import com.dalmetix.android.database.beans.UserIdentity

class MapAndSyncUserIdentity(
    private val gateway: V5ToV6GatewayImpl,
    private val userIdentity: UserIdentity,
) {
    suspend fun execute() {
        // A null result from the mapper ends the call with nothing written.
        val identityEntity = IdentitiesMapper.mapIdentityToV6(
            userIdentity,
            gateway.secureItemRepository.get(userIdentity.id)
        ) ?: return

        gateway.secureItemRepository.insertOrReplace(identityEntity)
        gateway.syncSecureItemUseCase.sync(identityEntity)
    }
}
