package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.MasterPasswordApi
import com.dalmetix.android.v6.api.model.AddMasterPasswordRequest
import com.dalmetix.android.v6.repository.base.BaseRepository
import javax.inject.Inject

class MasterPasswordRepository @Inject constructor(
    private val masterPasswordApi: MasterPasswordApi
) : BaseRepository() {

    suspend fun getMasterPasswords() = callApi {
        masterPasswordApi.getMasterPasswords()
    }

    /**
     * Passes the request through unchanged. Nothing here checks whether master passwords already
     * exist, so callers decide when this applies.
     */
    suspend fun addFirstMpToApi(request: AddMasterPasswordRequest) = callApi {
        masterPasswordApi.addMasterPassword(request)
    }
}
