package com.dalmetix.android.ui.auth.core

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The test mailbox of the test account (test.account@mail.example): its namespace and tag, whose
 * newest mail carries the verification code.
 */
const val MOCK_MAIL = "test"
const val MOCK_MAIL_TAG = "account"

/** The test mailbox's JSON API, read by TestMailApi. */
interface TestMailService {
    @GET("json")
    fun sendGetCode(
        @Query("namespace") namespace: String,
        @Query("tag") tag: String,
        @Query("timestamp_from") timestampFrom: Long,
    ): Call<String>
}
