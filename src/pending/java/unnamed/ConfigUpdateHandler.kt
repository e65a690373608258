package unnamed

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * Listens for Remote Config updates while the app is in front: when a key the app watches
 * changed, the new config is activated.
 */
class ConfigUpdateHandler(
    private val configSource: FirebaseRemoteConfig,
    private val manager: RemoteConfigManager,
    private val kind: Int,
) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        Logger2.log("Updated keys: " + configUpdate.updatedKeys)
        if (configUpdate.updatedKeys.any { it in WATCHED_KEYS }) {
            configSource.activate()
                .addOnSuccessListener { RemoteConfigManager.b(manager, it) }
                .addOnFailureListener { RemoteConfigManager.a(manager, it) }
        }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        AppLog.logWarning(error)
    }

    private companion object {
        val WATCHED_KEYS = listOf("android_v5_migration_disabled")
    }
}
