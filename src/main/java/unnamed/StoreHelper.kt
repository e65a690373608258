package unnamed

import android.app.Application

/** What App's preference migrations work on: the app and the user preference stores and the JSON converter. */
class StoreHelper {
    @JvmField
    var application: Application? = null

    @JvmField
    var appPrefs: PreferenceStore? = null

    @JvmField
    var userSettings: PrefsRepository? = null

    @JvmField
    var gson: JsonConverter? = null

    fun requireAppPrefs(): PreferenceStore = appPrefs ?: throw IllegalStateException("appPrefs not set")

    fun requireUserSettings(): PrefsRepository = userSettings ?: throw IllegalStateException("userSettings not set")
}
