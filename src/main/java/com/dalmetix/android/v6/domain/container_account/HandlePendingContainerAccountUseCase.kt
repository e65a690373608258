/*
 * Re-wraps a container key for pending accounts that have a public key. For each one it fetches
 * the current user's container-account note, runs it through Gf2mArithmetic.decode, decrypts it
 * with the user's keys, re-encrypts the result with the pending account's public key, and sends
 * that to the repository as the account's note. Any exception ends the run and is only logged, so
 * callers never see a failure.
 */
package com.dalmetix.android.v6.domain.container_account

import com.dalmetix.android.v6.api.model.PendingContainerAccountResponse
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.repository.ContainerAccountRepository
import unnamed.AuthV6Store
import unnamed.AuthV6StoreImpl
import unnamed.Gf2mArithmetic
import unnamed.Logger
import com.google.firebase.perf.FirebasePerformance

class HandlePendingContainerAccountUseCase(
    private val crypto: CryptoV6,
    private val repository: ContainerAccountRepository,
    private val authV6Store: AuthV6Store,
) {
    suspend fun handle(pendingAccounts: List<PendingContainerAccountResponse>) {
        val trace = FirebasePerformance.startTrace("HandlePendingContainerAccountUseCase")
        try {
            Logger.info("HandlePendingContainerAccountUseCase")

            // With no current user nothing is processed, and the finally block still stops the
            // trace.
            val curUser = (authV6Store as AuthV6StoreImpl).user ?: return

            for (pending in pendingAccounts.filter { it.accountPublicKey != null }) {
                // getOrThrow turns a failed fetch into an exception, which ends the whole loop,
                // unlike the missing-note case below.
                val fetchedData =
                    repository.fetchContainerAccount(pending.containerId, curUser.id).getOrThrow()

                if (fetchedData?.note == null) {
                    Logger.warn("encryptedUserContainerPrivateKey not found for $pending")
                    // This skips only this entry, so later pending accounts are still handled
                    // on this run.
                    continue
                }

                val encryptedKey = Gf2mArithmetic.decode(fetchedData.note!!)
                val decryptedUserContainerPrivKey =
                    crypto.decryptWithUserKeys(encryptedKey)

                val decryptedContainerPrivKey =
                    crypto.encryptWithPublicKey(
                        decryptedUserContainerPrivKey,
                        pending.accountPublicKey!!
                    )

                repository.updateContainerAccountOnApi(
                    containerId = pending.containerId,
                    accountId = pending.accountId,
                    note = decryptedContainerPrivKey,
                )
            }
        } catch (e: Exception) {
            Logger.error(e)
        } finally {
            trace.stop()
        }
    }
}
