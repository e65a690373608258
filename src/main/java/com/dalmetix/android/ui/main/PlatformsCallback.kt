/*
 * On success, joins each device's lowercased OS into one string, stores it as the Crashlytics
 * "Platforms" custom key and logs it.
 */
package com.dalmetix.android.ui.main

import android.content.Context
import com.dalmetix.android.database.beans.Device
import unnamed.AppLogger
import unnamed.ContextListObserver
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter

class PlatformsCallback(context: Context) : ContextListObserver<List<Device>>(context) {

    override fun onSuccess(result: List<Device>) {
        val platforms = StringBuilder()
        for (device in result) {
            // The comma goes only between entries: [Android, iOS] gives "android, ios", and no
            // devices gives an empty string.
            if (platforms.isNotEmpty())
                platforms.append(", ")

            platforms.append(device.os.lowercase())
        }

        CrashReporter.getInstance().setCustomKey("Platforms", platforms.toString())
        AppLogger.i("User platforms: %s", platforms.toString())
    }
}
