/*
 * Fetches a verification code from the testmail.app API: getVerificationCode runs a queued
 * Retrofit call on the IO dispatcher, turns its callback into a coroutine result, and cuts the
 * code out of the raw string body.
 */
package com.dalmetix.android.ui.auth.core

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.create

import unnamed.AppLog

class TestMailApi {

    /**
     * Bodies are read as plain strings through StringResponseConverterFactory, and the read and
     * connect timeouts are 120 seconds each, so one call can wait that long in each phase before
     * it ends in onFailure.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://api.testmail.app/api/")
        .client(
            OkHttpClient.Builder().apply {
                readTimeout(120, TimeUnit.SECONDS)
                connectTimeout(120, TimeUnit.SECONDS)
            }.build()
        )
        .addConverterFactory(StringResponseConverterFactory())
        .build()

    suspend fun getVerificationCode(): String? {
        AppLog.log("getVerificationCode")

        val response = withContext(Dispatchers.IO) {
            fetchVerificationResponse()
        }

        AppLog.log("response: $response")

        // Kotlin's split with a String delimiter matches the text literally, not as a regex. The
        // code is the first six characters after the last match of that separator. With no match
        // the whole response is kept before take(6), and a null response gives null.
        val code = response
            ?.let { it.split("\\n\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t").last() }
            ?.take(6)

        AppLog.log("getVerificationCode: %s", code)
        return code
    }

    private suspend fun fetchVerificationResponse(): String? = suspendCoroutine { continuation ->
        fetchVerificationResponseJavaCall(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // An unsuccessful HTTP reply resumes with its error body text, which
                // getVerificationCode then cuts the same way. A transport failure resumes with
                // null.
                continuation.resume(if (response.isSuccessful) response.body() else response.errorBody()?.string())
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                continuation.resume(null)
            }
        })
    }

    private fun fetchVerificationResponseJavaCall(callback: Callback<String>) {
        retrofit.create<TestMailService>()
            .sendGetCode(MOCK_MAIL, MOCK_MAIL_TAG, System.currentTimeMillis())
            .enqueue(callback)
    }
}
