package com.dalmetix.android.v6.repository

import android.content.Context
import com.dalmetix.android.v6.api.api.AccountApi
import com.dalmetix.android.v6.api.model.AccountResponseV6
import com.dalmetix.android.v6.api.model.PatchAccountRequest
import com.dalmetix.android.v6.api.model.PatchWorkKeysRequest
import com.dalmetix.android.v6.repository.base.BaseRepository

/**
 * Remote account operations; each fetch or patch runs its AccountApi request inside the callApi
 * block of BaseRepository.
 */
class AccountRepository(
    private val accountApi: AccountApi,
    context: Context
) : BaseRepository(context) {

    suspend fun fetchAccount(accountId: String) = callApi {
        accountApi.get(accountId)
    }

    suspend fun getAccountsByEmailFromApi(emails: Set<String>) = callApi {
        // Only the first email is sent, in the set's iteration order. An empty set makes first()
        // throw NoSuchElementException inside the callApi block.
        accountApi.getAccountByEmail(emails.first())
    }

    suspend fun updateAccountOnApi(
        accountId: String,
        request: PatchAccountRequest
    ) = callApi {
        accountApi.patch(accountId, request)
    }

    suspend fun patchWorkKeysRequest(accountId: String, patch: PatchWorkKeysRequest) =
        callApi { accountApi.patchWorkKeysRequest(accountId, patch) }

    suspend fun get(accountId: String): AccountResponseV6? {
        TODO("Not yet implemented")
    }

    suspend fun getAccountsByEmails(emails: List<String>): List<AccountResponseV6> {
        TODO("Not yet implemented")
    }

    suspend fun insertOrReplace(accounts: List<AccountResponseV6>) {
        TODO("Not yet implemented")
    }

    suspend fun deletedOnApi(map: Set<String>) {
        TODO("Not yet implemented")
    }
}
