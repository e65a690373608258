/*
 * Syncs the recycle-bin retention days between the local key-value row and the account settings
 * stored in the repository. The value with the later timestamp wins: a newer local value is copied
 * into a new SettingAccount and saved, otherwise the settings value is written into the key-value
 * row. Nothing happens when there is no user or settings, when the values match, or when both
 * timestamps are equal.
 */
package com.dalmetix.android.v6.mapper.items

import unnamed.DatabaseHelper
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.KeyValue
import com.dalmetix.android.database.bll.KeyValueStore
import com.dalmetix.android.v6.model.changes.SettingAccountChanges
import com.dalmetix.android.v6.repository.SettingAccountRepository
import java.sql.SQLException
import org.joda.time.DateTime
import unnamed.AuthV6Store
import unnamed.Logger2
import unnamed.SecureDatabaseHelper
import unnamed.SettingAccount

class SettingsMapper(
    private val authV6Store: AuthV6Store,
    private val settingsRepository: SettingAccountRepository
) {

    private val keyValueManager = KeyValueStore(DatabaseHelper.getHelper())

    suspend fun mapAll() {
        // Without a user or saved settings there is nothing to compare, so the method returns.
        val userId = authV6Store.getUser()?.id ?: return
        val settings = settingsRepository.getSettings(userId) ?: return

        val keyValue = keyValueManager.getKeyValue("recycle_bin_delete_after_days")
        // A missing key or value counts as 180 days.
        val v5 = keyValue?.value?.toInt() ?: 180
        val v5LastModifiedDate = keyValue?.lastModifiedDate
        val v6 = settings.recycleBinSettings

        if (v5 != v6) {
            val v6LastModifiedDate = settings.modified
            // Differing values with identical timestamps are left untouched.
            if (v5LastModifiedDate != v6LastModifiedDate) {
                Logger2.log("mapRecycleBinDeleteAfterDays v5: $v5, $v5LastModifiedDate, v6: $v6, $v6LastModifiedDate")
                // The local value wins only when it has a timestamp later than the settings'
                // timestamp, and it is saved only while auth is enabled.
                if (v5LastModifiedDate != null && v5LastModifiedDate.after(v6LastModifiedDate)) {
                    if (authV6Store.isAuthEnabled()) {
                        settingsRepository.saveSettings(settings.run {
                            // Copies every settings field positionally, putting v5 in the
                            // recycle-bin slot and recording the local timestamp in
                            // SettingAccountChanges.
                            SettingAccount(id, account, appearance, inactivityLogoutAfter, rememberEmail, darkWebScan,
                                notifySecurityBreach, fillPasswords, fillPersonalInfo, automaticLoginToSites, clearSites,
                                logInRemoteServers, supportConnectWiseControl, organizationBackup, v5, created, modified,
                                lastSynced, SettingAccountChanges(v5LastModifiedDate))
                        })
                    }
                } else {
                    // Reached when the local timestamp is missing or not later, so the settings
                    // value overwrites the local row.
                    val d = v6.toString()
                    try {
                        // Creates an active row with today's creation date when the key does not
                        // exist yet.
                        val keyValue = keyValueManager.dao.queryForId("recycle_bin_delete_after_days") as KeyValue?
                            ?: KeyValue().apply {
                                setKey("recycle_bin_delete_after_days")
                                activate()
                                setCreatedDateToNow()
                            }
                        // Stamping the row with the settings' timestamp makes both timestamps
                        // equal, so a later run does not copy the value back.
                        keyValue.setLastModifiedDate(DateTime(v6LastModifiedDate))
                        keyValue.value = d
                        keyValueManager.insertOrUpdate(keyValue)
                    } catch (e: SQLException) {
                        throw DataException(e)
                    }
                }
            }
        }
    }

}
