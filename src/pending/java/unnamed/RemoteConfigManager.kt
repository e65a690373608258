package unnamed

import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's side of Firebase Remote Config: App fetches and activates the config through it, and
 * while the app is in front AppLifecycleObserver keeps a listener for config updates on it.
 */
class RemoteConfigManager {
    @JvmField
    var configSource: FirebaseRemoteConfig? = null

    @JvmField
    var updateSubscription: ConfigUpdateListenerRegistration? = null

    companion object {
        /** The fetch or the activation failed; the config in use stays as it was. */
        @JvmStatic
        fun a(manager: RemoteConfigManager, exception: Exception) {
            AppLog.logWarning(exception)
        }

        /** The fetched config was activated (false: it was the one in use already). */
        @JvmStatic
        fun b(manager: RemoteConfigManager, activated: Boolean?) {
            AppLog.logInfo("RemoteConfig activated: $activated")
        }
    }
}
