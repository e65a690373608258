package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.dalmetix.android.R
import java.nio.charset.Charset
import java.util.UUID

class DeviceIdentifier(val context: Context) : InstanceProvider<ConnectivityManager?>, ColorProvider {

    /**
     * The flag is ignored, and this behaves like the single-argument constructor.
     */
    constructor(context: Context, ignored: Boolean) : this(context)

    /**
     * Combines ANDROID_ID, Build fields and the Wi‑Fi MAC into one string, then turns it into a
     * UUID and hashes that. Changing the fields or their order changes every id produced.
     */
    fun getDeviceId(): String {
        @Suppress("DEPRECATION")
        val digest = com.google.common.hash.Hashing.md5()

        // This may be null. The string template then inserts the text "null".
        val androidId: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        val build = StringBuilder()
        build.append(Build.BOARD)
        build.append(Build.BRAND)
        build.append(Build.DEVICE)
        build.append(Build.DISPLAY)
        build.append(Build.HOST)
        build.append(Build.ID)
        build.append(Build.MANUFACTURER)
        build.append(Build.MODEL)
        build.append(Build.PRODUCT)
        build.append(Build.TAGS)
        build.append(Build.TYPE)
        build.append(Build.USER)
        val buildInfo = build.toString()

        // Falls back to an empty value when the MAC address can't be read
        var wifi: String
        try {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = wifiManager.connectionInfo
            wifi = info.macAddress!!
        } catch (ex: Exception) {
            wifi = ""
        }

        val fullId = "$androidId$buildInfo$wifi"

        // Same value on the same device, different on other devices
        val deviceUuid = UUID.nameUUIDFromBytes(fullId.toByteArray())
        // This uses the platform default charset, unlike `toByteArray()` above, which is always
        // UTF-8.
        return digest.hashString(deviceUuid.toString(), Charset.defaultCharset()).toString()
    }

    override fun get(): ConnectivityManager? {
        // This can be null when the service is unavailable.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    override fun getAccentColor(alpha: Int): Int {
        return ContextCompat.getColor(context, R.color.colorAccent)
    }

    override fun getDefaultColor(alpha: Int) = 0
}
