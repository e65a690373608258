package com.dalmetix.android.v6.domain.auth

/** The v6 sign-in ([LoginV6UseCase]) under the name its callers take it by. */
typealias AuthApi = LoginV6UseCase
