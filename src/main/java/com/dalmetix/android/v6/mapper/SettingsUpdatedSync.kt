/*
 * Re-maps all settings and then syncs the stored settings of the user held by authStore.
 */
package com.dalmetix.android.v6.mapper

class SettingsUpdatedSync(
    private val gateway: V5ToV6GatewayImpl,
) {
    suspend fun execute() {
        // Without a user or a user id, nothing is mapped or synced.
        val user = gateway.authStore.user ?: return
        val userId = user.id ?: return

        gateway.settingsMapper.mapAll()
        // The settings are read only after mapAll, so the sync sends the newly mapped values.
        val entity = gateway.settingAccountRepository.getSettings(userId) ?: return

        gateway.syncSettingAccountUseCase.invoke(entity)
    }
}
