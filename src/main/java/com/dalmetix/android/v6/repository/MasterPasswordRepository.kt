/*
 * Calls the master password API and mirrors the result into the user held by AuthV6Store. Adding
 * appends the returned master password to the user's list, while listing replaces the whole list
 * with the API results. The store changes only on success and only when a user is present, and the
 * API Result is returned as it came.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.model.copy
import android.content.Context
import com.dalmetix.android.v6.api.api.MasterPasswordApi
import com.dalmetix.android.v6.api.model.AddMasterPasswordRequest
import com.dalmetix.android.v6.model.MasterPassword
import com.dalmetix.android.v6.repository.base.BaseRepository
import unnamed.AuthV6Store
import unnamed.logV6

class MasterPasswordRepository(context: Context,
                               private val authV6Store: AuthV6Store,
                               private val masterPasswordApi: MasterPasswordApi) : BaseRepository(context) {

    suspend fun addFirstMpToApi(addMasterPasswordRequest: AddMasterPasswordRequest): Result<MasterPassword> {
        val result = callApi { masterPasswordApi.addMasterPassword(addMasterPasswordRequest) }
            .also { logV6("addFirstMpToApi $addMasterPasswordRequest -> $it") }
        if (result.isSuccess) {
            val masterPassword = result.getOrThrow()
            val user = authV6Store.getUser()
            if (user != null) {
                // A null list starts empty, so the first master password becomes its only entry.
                val masterPasswords = user.masterPasswords?.toMutableList() ?: mutableListOf()
                masterPasswords.add(masterPassword)
                authV6Store.setUser(user.copy(masterPasswords = masterPasswords))
            }
        }
        return result
    }

    suspend fun getMasterPasswords(): Result<List<MasterPassword>> {
        // mapCatching turns an exception while reading results into a failed Result instead of
        // throwing.
        val result = callApi { masterPasswordApi.getMasterPasswords() }.mapCatching { it.results }
            .also { logV6("getMasterPasswords -> $it") }
        if (result.isSuccess) {
            val masterPasswords = result.getOrThrow()
            val user = authV6Store.getUser()
            if (user != null) {
                // This replaces rather than merges, so a password missing from the API response is
                // dropped from the stored user.
                authV6Store.setUser(user.copy(masterPasswords = masterPasswords))
            }
        }
        return result
    }

}
