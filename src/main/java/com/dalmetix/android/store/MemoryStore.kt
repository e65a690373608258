package com.dalmetix.android.store

import unnamed.AppLog

/**
 * What the signed-in session keeps in memory only. Kotlin callers read the values directly
 * (MemoryStore.EMAIL) or through INSTANCE, as the Java callers do.
 */
object MemoryStore {
    /** The store itself, for the callers that go through INSTANCE. */
    val INSTANCE: MemoryStore
        get() = this

    @JvmField
    @Volatile
    var INSTALLATION_UUID: String? = null

    @JvmField
    @Volatile
    var DEVICE_UUID: String? = null

    // Signed-in email, or the local default; also the fallback for the current profile id
    @JvmField
    @Volatile
    var EMAIL: String = "defaults@local.install"

    @JvmField
    @Volatile
    var DATABASE_KEY: String? = null

    @JvmField
    @Volatile
    var PASSWORD: String? = null

    @Volatile
    private var currentProfileId: String? = null

    fun clearDeviceInfo() {
        AppLog.info("Clear INSTALLATION_UUID")
        INSTALLATION_UUID = null
    }

    fun clearAuth() {
        // PASSWORD is cleared too. EMAIL goes back to the local default rather than null, keeping
        // it non-null.
        AppLog.info("Clear EMAIL, DATABASE_KEY, DEVICE_UUID")
        EMAIL = "defaults@local.install"
        DATABASE_KEY = null
        PASSWORD = null
        DEVICE_UUID = null
    }

    fun getCurrentProfileId(): String {
        // A missing or empty id falls back to EMAIL and is stored, so later EMAIL changes or
        // clearAuth do not change it.
        var id = currentProfileId
        if (id.isNullOrEmpty()) {
            id = EMAIL
            currentProfileId = id
        }
        return id
    }

    fun setCurrentProfileId(profileId: String?) {
        currentProfileId = profileId
    }
}
