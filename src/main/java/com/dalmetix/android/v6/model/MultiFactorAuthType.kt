package com.dalmetix.android.v6.model

/** The second factor an account signs in with; the value is the server's option type. */
enum class MultiFactorAuthType(val value: Int?) {
    APP(1),
    SMS(2),
    UNKNOWN(null)
}
