package com.dalmetix.android.v6.domain.auth

import com.dalmetix.android.v6.model.UserV6
import unnamed.ApiClient

/**
 * The user's master password as the v5 server knows it: the v5 account call answers with the user
 * record, whose mpVersion is the version of the v5 master password. A network call on each read.
 */
class MasterPasswordUseCase(private val apiV5: ApiClient) {

    val userMasterPassword: UserV6
        get() = apiV5.account.userV6
}
