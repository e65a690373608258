/*
 * Completes pending groups for the signed-in user. For each group that lists the user, a fresh key
 * pair is made and the second key is encrypted for every member that has a public key. The first
 * key and those encrypted copies are then sent to the API. With no stored user, nothing happens
 * beyond stopping the trace. Any Exception stops the remaining groups, is logged rather than
 * thrown, and stops the trace.
 */
package com.dalmetix.android.v6.domain.group

import com.google.firebase.perf.metrics.Trace
import com.dalmetix.android.v6.api.model.AccountUpdateGroupRequest
import com.dalmetix.android.v6.api.model.PendingGroupResponse
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.model.UserV6
import com.dalmetix.android.v6.repository.GroupRepository
import unnamed.toKeyBytes
import unnamed.AuthV6Store
import com.google.firebase.perf.FirebasePerformance
import unnamed.Logger2

class HandlePendingGroupsUseCase(
    private val cryptoService: CryptoV6,
    private val authV6Store: AuthV6Store,
    private val groupRepository: GroupRepository,
) {
    suspend fun handle(groups: List<PendingGroupResponse>) {
        val trace: Trace = FirebasePerformance.startTrace("HandlePendingGroupsUseCase")
        try {
            Logger2.debug("HandlePendingGroupsUseCase")
            val user: UserV6 = authV6Store.user ?: return trace.stop()
            for (serverGroupAccount in groups) {
                // One pair is made per group; pair.first goes out
                // as the group's public key.
                val pair = CryptoV6.makeKeys(user.email, null)
                val isGroupMember: Boolean = serverGroupAccount.accounts.any { it.accountId == user.id }
                if (!isGroupMember) {
                    Logger2.warn("This Account is not member of Group, group: $serverGroupAccount, user: ${user.id}")
                    // Groups lacking this user are skipped; the remaining groups are still
                    // processed.
                    continue
                }
                // Every account with a public key gets the second key of the pair, encrypted with its own public key
                val accounts: List<AccountUpdateGroupRequest> = serverGroupAccount.accounts.mapNotNull { accountId ->
                    val accountPublicKey: String? = accountId.accountPublicKey
                    // Members without a public key are dropped from the request and get no copy of
                    // the key.
                    if (accountPublicKey != null) {
                        val encryptedContent = cryptoService.encryptWithPublicKey(
                            pair.second.value.toKeyBytes(),
                            accountPublicKey
                        )
                        AccountUpdateGroupRequest(accountId.accountId, encryptedContent)
                    } else {
                        null
                    }
                }
                // The result of this call is not checked, so only a thrown exception stops the
                // loop.
                groupRepository.updateGroupOnApi(
                    id = serverGroupAccount.id,
                    publicKey = pair.first.value,
                    accounts = accounts
                )
            }
            // The trace is stopped here, in the catch, or at the early return, so every exit
            // covered by the catch ends it.
            trace.stop()
        } catch (e: Exception) {
            Logger2.error(e)
            trace.stop()
        }
    }
}
