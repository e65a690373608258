/*
 * Shares a group account's private key with members who do not have it yet. For each qualifying
 * pending entry, the current user's stored copy of the key is decrypted with the user's keys,
 * re-encrypted to that member's public key, and sent to the API. The whole pass runs inside a
 * performance trace that the finally block stops, and any exception is logged rather than
 * rethrown.
 */
package com.dalmetix.android.v6.domain.group_account

import com.dalmetix.android.v6.api.model.PendingGroupAccountResponse
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.repository.GroupAccountRepository
import unnamed.AuthV6Store
import unnamed.Logger2
import com.google.firebase.perf.FirebasePerformance
import unnamed.decodeBase64

class HandlePendingGroupAccountsUseCase(
    private val cryptoManager: CryptoV6,
    private val authStore: AuthV6Store,
    private val groupAccountRepository: GroupAccountRepository
) {
    suspend fun handle(newPendingGroupAccounts: List<PendingGroupAccountResponse>) {
        val traceId = FirebasePerformance.startTrace("HandlePendingGroupAccountsUseCase")
        try {
            Logger2.info("HandlePendingGroupAccountsUseCase")

            // With no signed-in user there is no stored copy to look up, so the method returns
            // early, and the finally block still stops the trace.
            val userId = authStore.user?.id ?: return
            // Only entries that still lack a private key and carry a public key to encrypt to are
            // processed; this filter is what lets the later !! on accountPublicKey hold.
            val pendingGroups = newPendingGroupAccounts.filter { it.privateKey == null && it.accountPublicKey != null }

            pendingGroups.forEach { pendingGroup ->
                val encryptedGroup = groupAccountRepository.getGroupAccount(pendingGroup.groupId, userId)
                val encodedEncryptedPrivateKey = encryptedGroup?.privateKey

                // If this user has no stored key for the group, the entry is skipped and the loop
                // moves on to the next one.
                if (encodedEncryptedPrivateKey == null) {
                    Logger2.info("encryptedGroupAccountPrivateKey not found for $pendingGroup")
                    return@forEach
                }

                val decryptedPrivateKey = cryptoManager.decryptWithUserKeys(encodedEncryptedPrivateKey.decodeBase64())
                val encryptedPrivateKeyForMember = cryptoManager.encryptWithPublicKey(
                    decryptedPrivateKey, pendingGroup.accountPublicKey!!
                )
                groupAccountRepository.updateGroupAccountOnApi(
                    groupId = pendingGroup.groupId, accountId = pendingGroup.accountId, privateKey = encryptedPrivateKeyForMember
                )
            }
        } catch (e: Exception) {
            // The catch sits outside forEach, so an exception on one entry also ends processing of
            // every entry after it.
            Logger2.error(e)
        } finally {
            traceId.stop()
        }
    }
}
