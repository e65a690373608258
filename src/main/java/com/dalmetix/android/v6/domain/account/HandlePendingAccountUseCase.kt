/*
 * Creates and uploads work keys for a pending account, only when the response carries an
 * organization and has no work section yet. The handler returns early without any API call if
 * there is no stored user, no public key, or the case does not match. Exceptions are logged and
 * swallowed, so callers never see them. The finally block stops the trace on every path, including
 * early returns.
 */
package com.dalmetix.android.v6.domain.account

import com.dalmetix.android.v6.api.model.AccountPendingResponse
import com.dalmetix.android.v6.api.model.PatchWorkKeysRequest
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.repository.AccountRepository
import unnamed.AuthV6Store
import unnamed.Logger
import com.google.firebase.perf.FirebasePerformance

class HandlePendingAccountUseCase(
    private val authV6Store: AuthV6Store,
    cryptoV6: CryptoV6,
    private val accountRepository: AccountRepository,
) {
    suspend fun handle(
        response: AccountPendingResponse,
    ) {
        val trace = FirebasePerformance.startTrace("HandlePendingAccountUseCase")
        try {
            Logger.d("HandlePendingAccountUseCase")
            val user = authV6Store.getUser() ?: return
            val publicKey = response.getPublicKey() ?: run {
                Logger.w("Empty public key: $response")
                return
            }
            // A present work section means keys already exist, and a missing organization means no
            // work keys are needed.
            if (response.getOrganization() == null || response.getWork() != null) {
                Logger.d("Skip HandlePendingAccountUseCase: $response")
                return
            }
            // The user's email and the response's public key are the inputs. The first element of
            // the returned pair is the public key and the second is the encrypted private key.
            val (workPublicKey, workPrivateKey) = CryptoV6.makeKeysAndEncryptPrivateKey(
                email = user.email,
                password = publicKey
            )
            val request = PatchWorkKeysRequest(workPublicKey.value, workPrivateKey.value, null)

            accountRepository.patchWorkKeysRequest(user.id, request)
        } catch (exception: Exception) {
            Logger.e(exception)
        } finally {
            Logger.w("Review HandlePendingAccountUseCase result")
            // Runs after returns as well as exceptions, so each trace started above is stopped
            // exactly once.
            trace.stop()
        }
    }
}
