/*
 * Sends a setting account's pending update to the API and marks it synced, timing the run with a
 * Firebase Performance trace that is stopped before each return.
 */
package com.dalmetix.android.v6.domain.setting_account

import com.dalmetix.android.v6.repository.SettingAccountRepository
import unnamed.Logger2
import unnamed.SettingAccount
import com.google.firebase.perf.FirebasePerformance

class SyncSettingAccountUseCase(
    private val repository: SettingAccountRepository,
) {
    suspend operator fun invoke(setting: SettingAccount): Result<Unit> {
        val trace = FirebasePerformance.startTrace("SyncSettingAccountUseCase")

        val changes = setting.changes
        if (changes == null) {
            trace.stop()
            return Result.success(Unit)
        }

        Logger2.log("SyncSettingAccountUseCase, setting_account: $setting")

        // Only an update is handled; if changes exist but hold no update, the setting is still
        // marked synced without a call.
        if (changes.updated != null) {
            // The inline onFailure returns from invoke, so setSynced is skipped.
            repository.updateOnApi(setting).onFailure {
                trace.stop()
                return Result.failure(it)
            }
        }

        Logger2.log("setting_account synced: ${setting.id}")
        repository.setSynced(setting.id)

        trace.stop()
        return Result.success(Unit)
    }
}
