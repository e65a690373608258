/*
 * Runs CheckRsaKeyUseCaseRunCatching(v5Api) on ioDispatcher inside a Firebase Performance trace.
 * Any failure is logged and returned as a failed Result. The trace stops on both success and
 * failure.
 */
package com.dalmetix.android.v6.domain.auth

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.Logger2
import unnamed.ApiClient
import com.google.firebase.perf.FirebasePerformance

class CheckRsaKeyUseCase(
    private val v5Api: ApiClient,
    private val ioDispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(): Result<Unit> {
        val trace = FirebasePerformance.startTrace("CheckRsaKeyUseCase")
        return runCatching {
            withContext(ioDispatcher) { CheckRsaKeyUseCaseRunCatching(v5Api)() }
        }.onFailure {
            Logger2.error(it)
        }.also {
            trace.stop()
        }
    }

}
