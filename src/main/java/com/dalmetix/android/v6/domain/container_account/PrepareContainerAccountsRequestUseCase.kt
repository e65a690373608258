/*
 * Builds one container-account request per distinct recipient email and encrypts the given
 * container key for each recipient whose account is known. Emails are matched first against
 * locally stored accounts, and the rest against the API. Emails found in neither place still get a
 * request, but without a key. Requests are returned in the order local, then server, then unknown.
 * An API failure is returned as Result.failure, while other exceptions propagate.
 */
package com.dalmetix.android.v6.domain.container_account

import com.dalmetix.android.v6.api.model.ContainerAccountRequest
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.repository.AccountRepository
import java.util.UUID
import unnamed.Logger
import unnamed.Recipient
import com.google.firebase.perf.FirebasePerformance

class PrepareContainerAccountsRequestUseCase(
    private val cryptoV6: CryptoV6,
    private val accountRepository: AccountRepository,
) {
    suspend fun prepare(
        recipients: List<Recipient>,
        decryptedKey: ByteArray,
    ): Result<List<ContainerAccountRequest>> {
        val trace = FirebasePerformance.startTrace("PrepareContainerAccountsRequestUseCase")
        try {
            Logger.info("PrepareContainerAccountsRequestUseCase, recipients: ${recipients.joinToString()}")

            // Recipients without an email are dropped here and get no request.
            val inputEmails = recipients.mapNotNull { it.email }

            // build a requests list from recipients found localy
            val locallyFoundAccounts = accountRepository.getAccountsByEmails(ArrayList(inputEmails))
            val requestsFromLocallyFoundAccounts = locallyFoundAccounts
                .map { account ->
                    val encryptedContainerKey = cryptoV6.encryptWithAccountKeys(decryptedKey, account.id)
                    // The first recipient with this email supplies permission and waiting period,
                    // so duplicate emails with different settings use the earliest one; the !!
                    // throws if no recipient has the account's email.
                    val recipient = recipients.firstOrNull { it.email == account.email }!!
                    ContainerAccountRequest(
                        UUID.randomUUID().toString(), recipient.permission.value, account.id, encryptedContainerKey,
                        null, recipient.waitingPeriod,
                    )
                }

            // build a requests list from recipients not found localy so fetch them from the server
            val emailsOfAccountsNotFoundLocally =
                inputEmails.toSet() - locallyFoundAccounts.map { it.email }.toSet()

            val accountsFoundOnTheServer =
                if (emailsOfAccountsNotFoundLocally.isEmpty())
                    emptyList()
                else
                    accountRepository.getAccountsByEmailFromApi(emailsOfAccountsNotFoundLocally)
                        .getOrElse {
                            // This is a non-local return from the lambda: an API error aborts
                            // prepare and discards the requests already built, and the finally
                            // block still stops the trace.
                            return Result.failure(it)
                        }

            val requestsFromAccountsFoundOnTheServer = accountsFoundOnTheServer
                .map { account ->
                    val encryptedContainerKey = cryptoV6.encryptWithAccountKeys(decryptedKey, account.id)
                    val recipient = recipients.firstOrNull { it.email == account.email }!!
                    ContainerAccountRequest(
                        UUID.randomUUID().toString(), recipient.permission.value, account.id, encryptedContainerKey,
                        null, recipient.waitingPeriod,
                    )
                }

            val requestsFromNonExistingAccounts =
                emailsOfAccountsNotFoundLocally.toSet() - accountsFoundOnTheServer.map { it.email }.toSet()

            val r3 = requestsFromNonExistingAccounts.map { recipientEmail ->
                val recipient = recipients.firstOrNull { it.email == recipientEmail }!!
                // The email goes in the slot that the other requests use for the account id, and
                // the key and waiting period are left null.
                ContainerAccountRequest(UUID.randomUUID().toString(), recipient.permission.value, recipientEmail, null, null, null)
            }

            return Result.success(
                requestsFromLocallyFoundAccounts + requestsFromAccountsFoundOnTheServer + r3
            )
        } finally {
            trace.stop()
        }
    }
}
