/*
 * Takes pending container-group shares and handles each one that carries a group public key. For
 * each, it fetches the current user's account record for the container, decodes the base64 note
 * and decrypts it with the user's keys. It then encrypts that data with the group public key and
 * sends it to the API. Errors are logged rather than thrown to the caller.
 */
package com.dalmetix.android.v6.domain.container_group

import com.google.firebase.perf.metrics.AddTrace
import com.dalmetix.android.v6.api.model.PendingContainerGroupResponse
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.repository.ContainerAccountRepository
import com.dalmetix.android.v6.repository.ContainerGroupRepository
import unnamed.AuthV6Store
import unnamed.Logger2
import unnamed.decodeBase64

class HandlePendingContainerGroupsUseCase(
    private val authV6Store: AuthV6Store,
    private val cryptoV6: CryptoV6,
    private val pendingRepository: ContainerAccountRepository,
    private val containerGroupStore: ContainerGroupRepository,
) {

    // Re-encrypts each container's private key with the pending group's public key
    @AddTrace(name = "HandlePendingContainerGroupsUseCase")
    suspend fun handle(pendingShares: List<PendingContainerGroupResponse>) {
        try {
            Logger2.log("HandlePendingContainerGroupsUseCase")
            // With no signed-in user nothing is processed, but the finally block still logs the
            // result.
            val user = authV6Store.getUser() ?: return
            pendingShares.filter { it.groupPublicKey != null }.forEach {
                // getOrThrow turns a failed fetch into an exception. Any exception here, including
                // a null account or note on the next line, ends the whole loop: shares already
                // sent stay updated and later ones are skipped.
                val accountKey = pendingRepository.fetchContainerAccount(it.containerId, user.id).getOrThrow()
                val privateKeyData = accountKey?.note!!.decodeBase64()
                val decryptedPrivateKeyData = cryptoV6.decryptWithUserKeys(privateKeyData)
                val privateKeyDataEncrypted = cryptoV6.encryptWithPublicKey(
                    decryptedPrivateKeyData,
                    it.groupPublicKey!!,
                )
                containerGroupStore.updateContainerGroupOnApi(
                    containerId = it.containerId,
                    groupId = it.groupId,
                    id = it.id,
                    privateKey = privateKeyDataEncrypted,
                )
            }
        } catch (e: Exception) {
            Logger2.logException(e)
        } finally {
            Logger2.logResult("Review HandlePendingContainerGroupsUseCase result")
        }
    }

}
