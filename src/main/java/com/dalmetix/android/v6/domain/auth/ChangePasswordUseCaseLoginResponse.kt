/*
 * Sends a login request carrying the given proof through login2 and returns the server's response
 * unchanged.
 */
package com.dalmetix.android.v6.domain.auth

import com.dalmetix.android.http.beans.LoginRequest
import com.dalmetix.android.http.beans.ServerResponseHttpBean
import unnamed.ApiClient

class ChangePasswordUseCaseLoginResponse(
    private val apiV5: ApiClient,
    private val proof: String,
) {

    suspend operator fun invoke(): ServerResponseHttpBean {
        return apiV5.login2(LoginRequest(proof))
    }
}
