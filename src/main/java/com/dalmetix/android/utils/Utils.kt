/*
 * Static helpers for an Android app. They format the device's time zone offset, turn MD5 digests
 * into GUID strings, and build icon drawables and auto-lock timeout choices. They also read screen
 * size, biometric and network availability, reduce user-entered URLs to a host or a host-and-path
 * string, list assets, open links in other apps, hash files, and render autofill nodes, bundles
 * and autofill collections as debug text. The object holds no state; isStaffEmail reads the email
 * held in MemoryStore.INSTANCE. hashToUuid chains md5 into formatUuid, and both URL helpers share
 * one parse-with-fallback routine.
 */
package com.dalmetix.android.utils

import android.app.assist.AssistStructure
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager

import com.mikepenz.iconics.IconicsDrawable
import com.dalmetix.android.R
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.autofill.model.AutofillDataCollection
import com.dalmetix.android.ui.settings.general.GeneralSettingsFragment

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigInteger
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.TimeZone

import unnamed.AppLogger
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.typeface.IIcon as IconType
import com.mikepenz.iconics.utils.color
import com.mikepenz.iconics.utils.size
import unnamed.AutoLockTime

object Utils {
    @JvmStatic
    fun getTimeZoneOffset(): String {
        // The formatter keeps the default time zone, so it prints the device zone's offset at the
        // current instant; the GMT calendar only supplies that instant.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
        val sdf = SimpleDateFormat("Z", Locale.getDefault())
        val dataTmp = sdf.format(cal.time)
        // Splits the RFC 822 offset, e.g. "+0530" into "+05" and "30", giving "+05:30".
        val gmt = dataTmp.substring(0, 3)
        val minutes = dataTmp.substring(3, 5)
        return "$gmt:$minutes"
    }

    /**
     * Formats a 32-character hex string as a GUID, swapping the byte order of its first three groups.
     */
    fun formatUuid(s: String): String {
        // Trace: "00112233445566778899aabbccddeeff" becomes "00112233-4455-6677-8899-aabbccddeeff"
        // after the first replace. The second pattern takes four pairs, skips each hyphen with
        // '.', and keeps the last 18 chars as they are, giving
        // "33221100-5544-7766-8899-aabbccddeeff".
        return s.replace("(.{8})(.{4})(.{4})(.{4})(.{12})".toRegex(), "$1-$2-$3-$4-$5")
            .replace("(.{2})(.{2})(.{2})(.{2}).(.{2})(.{2}).(.{2})(.{2})(.{18})".toRegex(), "$4$3$2$1-$6$5-$8$7$9")
    }

    /**
     * md5 always returns 32 zero-padded hex chars, which is the length formatUuid's pattern
     * expects.
     */
    fun hashToUuid(s: String): String {
        return formatUuid(md5(s))
    }

    @JvmStatic
    fun createIconDrawable(context: Context, icon: IconType, @ColorRes color: Int, @DimenRes size: Int): IconicsDrawable {
        val drawable = IconicsDrawable(context)
        drawable.icon = icon
        drawable.color = IconicsColor.colorRes(color)
        drawable.size = IconicsSize.res(size)
        return drawable
    }

    @JvmStatic
    fun createTimeoutOptions(resources: Resources): Array<AutoLockTime?> {
        // The second argument is the option's position, 0 to 5, not a duration; e.g. "5 minutes"
        // is paired with 4.
        return arrayOf(
            AutoLockTime(resources.getString(R.string._30seconds), 0),
            AutoLockTime(resources.getString(R.string._1minute), 1),
            AutoLockTime(resources.getString(R.string._2minutes), 2),
            AutoLockTime(resources.getString(R.string._3minutes), 3),
            AutoLockTime(resources.getString(R.string._5minutes), 4),
            AutoLockTime(resources.getString(R.string._10minutes), 5)
        )
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.y
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    @JvmStatic
    fun isBiometricAvailable(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return BiometricManager.from(context)
                        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        return false
    }

    @JvmStatic
    val isStaffEmail: Boolean
        get() {
            val email: String = MemoryStore.INSTANCE.EMAIL.lowercase()
            for (staffDomain in arrayOf("@vendor.example",
                    "@parent-company.example")) {
                if (email.contains(staffDomain)) {
                    return true
                }
            }
            return false
        }

    @JvmStatic
    fun getAppVersionName(context: Context): String? {
        var versionName: String? = null
        try {
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            AppLogger.logError(e)
        }
        return versionName
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= 23) {
            // With no active network the capabilities are null and the method returns false; only
            // cellular, Wi-Fi or ethernet transports count as connected.
            val actNw = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            val actNw = cm.activeNetworkInfo ?: return false
            // Only the Wi-Fi and mobile types count on older releases, so ethernet is not
            // recognized there.
            for (type in intArrayOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE)) {
                if (type == actNw.type) {
                    return true
                }
            }
            false
        }
    }

    @JvmStatic
    fun extractDomain(domain: String?): String? {
        var domain = domain
        return if (domain == null) {
            null
        } else {
            domain = domain.trim { it <= ' ' }
            if (domain.isEmpty()) {
                return null
            }
            var url: URL? = null
            var uri: URI? = null
            if (!domain.startsWith("http")) domain = "http://$domain"
            try {
                uri = URI(domain)
            } catch (e: URISyntaxException) {
                // When the strict URI parse fails, URL is more lenient, and the multi-argument URI
                // constructor quotes characters that the single-string form rejects.
                try {
                    url = URL(domain)
                    uri = URI(url.protocol, url.userInfo, url.host, url.port, url.path, url.query, url.ref)
                } catch (ex: Exception) {
                    // On a second failure the first parse error is logged and the result is null.
                    AppLogger.logException(e)
                    return null
                }
            }
            val port = if (uri!!.port != -1) ":" + uri.port else ""
            // URI leaves host null for authorities it cannot read as a server name, and then there
            // is no domain to return.
            var host = (uri.host ?: return null) + port
            if (host.startsWith("www.")) host = host.substring(4)
            host
        }
    }

    @JvmStatic
    fun extractHostAndPath(urlStr: String?): String? {
        var urlStr = urlStr
        if (urlStr == null || urlStr.isEmpty()) {
            return null
        }
        var url: URL? = null
        var uri: URI? = null
        urlStr = urlStr.trim { it <= ' ' }
        if (!urlStr.startsWith("http")) urlStr = "http://$urlStr"
        try {
            uri = URI(urlStr.trim { it <= ' ' })
        } catch (e: URISyntaxException) {
            try {
                url = URL(urlStr.trim { it <= ' ' })
                uri = URI(url.protocol, url.userInfo, url.host, url.port, url.path, url.query, url.ref)
            } catch (ex: Exception) {
                AppLogger.logException(e)
                return null
            }
        }
        val port = if (uri!!.port != -1) ":" + uri.port else ""
        val hostAndPath = uri.host + port + uri.path
        return if (hostAndPath.isEmpty()) {
            null
        } else {
            if (hostAndPath.startsWith("www.")) hostAndPath.substring(4) else hostAndPath
        }
    }

    @JvmStatic
    fun listAssets(dir: String?, mContext: Context): ArrayList<String>? {
        val names = ArrayList<String>()
        val assets = try {
            val assets = mContext.assets
            // Returns null when listing fails with an IOException. Otherwise the names come back
            // sorted in natural order.
            assets.list(dir!!)!!
        } catch (e: IOException) {
            return null
        }
        Collections.addAll(names, *assets)
        names.sort()
        return names
    }

    /**
     * Shows a chooser of every other app that can view the URL, leaving this app's own package out
     * so a link never opens back in it.
     */
    @JvmStatic
    fun openLinkChooser(context: Context, url: String?) {
        val uri = Uri.parse(url)

        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val resInfo = context.packageManager.queryIntentActivities(intent, 0)
        val intentList = ArrayList<Intent?>()
        for (resolveInfo in resInfo) {
            val packageName = resolveInfo.activityInfo.packageName
            if ("com.dalmetix.android" != packageName) {
                val targetedIntent = Intent(Intent.ACTION_VIEW, uri)
                targetedIntent.setPackage(packageName)
                intentList.add(targetedIntent)
            }
        }
        if (intentList.size > 0) {
            // The first targeted intent becomes the chooser's main target and the rest go in
            // EXTRA_INITIAL_INTENTS, so together they list each matching activity.
            val chooserIntent = Intent.createChooser(intentList.removeAt(0), context.getString(R.string.OpenFileToolTip))
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable?>())
            context.startActivity(chooserIntent)
        } else {
            // When no other app can handle the link, a short toast is shown instead of starting
            // anything.
            Toast.makeText(context, R.string.NotFound, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun computeFileMd5(file: File?): String {
        val digest: MessageDigest
        digest = try {
            MessageDigest.getInstance("MD5")
        } catch (ex: Exception) {
            AppLogger.logErrorWithTag(ex, "calculateMD5")
            return ""
        }
        var `is`: FileInputStream? = null
        try {
            `is` = FileInputStream(file)
        } catch (e: FileNotFoundException) {
            return ""
        }
        // The file is fed to the digest in 8 KB chunks, so large files are never loaded whole into
        // memory.
        val buffer = ByteArray(8192)
        var read: Int
        try {
            while (`is`!!.read(buffer).also { read = it } > 0) {
                digest.update(buffer, 0, read)
            }
            val md5sum = digest.digest()
            val bigInt = BigInteger(1, md5sum)
            var output = bigInt.toString(16)
            // toString(16) drops leading zero nibbles, so a 30-char result is right-padded to
            // width 32 with spaces, which then become '0'.
            output = String.format("%32s", output).replace(' ', '0')
            return output
        } catch (e: IOException) {
            throw RuntimeException("Unable to process file for MD5", e)
        } finally {
            try {
                `is`!!.close()
            } catch (e: IOException) {
                AppLogger.logError(e)
            }
        }
    }

    @JvmStatic
    fun md5(input: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            // The input is hashed as UTF-8. BigInteger with signum 1 keeps the digest positive, so
            // no minus sign appears.
            val messageDigest = md.digest(input.toByteArray(Charsets.UTF_8))
            val number = BigInteger(1, messageDigest)
            val md5 = StringBuilder(number.toString(16))
            // Restores the leading zeros that toString(16) dropped; a digest starting with byte
            // 0x0f gives 31 chars, and one "0" is prepended.
            while (md5.length < 32) {
                md5.insert(0, "0")
            }
            md5.toString()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun AssistStructure.ViewNode.describeViewNode(): String {
        return "autofillType: $autofillType, " +
                "className: $className, " +
                "inputType: $inputType, " +
                "id: $idEntry, " +
                "autofillHints: $autofillHints, " +
                "contentDescription: $contentDescription, " +
                "hint: $hint, " +
                "text: $text, " +
                "autofillId: $autofillId, " +
                "autofillValue: $autofillValue, " +
                "extras: $extras, " +
                "webDomain: $webDomain, " +
                "extras: $extras, " +
                "htmlInfo tag: ${htmlInfo?.tag}, " +
                "htmlInfo attributes: ${htmlInfo?.attributes}, " +
                "autofillOptions: $autofillOptions, " +
                "idType: $idType, " +
                "focused: $isFocused, " +
                "idPackage: $idPackage"
    }

    /**
     * Trace: a bundle {a=1, b={c=x}} renders as "[Bundle with 2 keys: a=1 b=[Bundle with 1 keys:
     * c=x]]". Nested bundles recurse, and key order follows keySet iteration.
     */
    fun bundleToString(bundle: Bundle?): String? {
        if (bundle == null) {
            return null
        }
        val builder = StringBuilder()
        val keys = bundle.keySet()
        builder.append("[Bundle with ").append(keys.size).append(" keys:")
        for (key in keys) {
            builder.append(' ').append(key).append('=')
            val value = bundle[key]
            if (value is Bundle) {
                builder.append(bundleToString(value))
            } else {
                // Only object arrays go through Arrays.toString; primitive arrays such as IntArray
                // are not Array<*> and append their default toString.
                val string = if (value is Array<*>) {
                    Arrays.toString(
                        value)
                } else value
                builder.append(string)
            }
        }
        builder.append(']')
        return builder.toString()
    }

    /**
     * Each collection becomes a newline, its title, and its hint entries as "key: value", joined
     * with ", ". Collections are also joined with ", ", e.g. "\nLogin: user: a, pass: b, \nCard:
     * number: 1".
     */
    fun List<AutofillDataCollection>.joinAutofillCollections(): String {
        return joinToString(transform = { autofillDataCollection ->
            val title = autofillDataCollection.title
            val hintDataMap = autofillDataCollection.hintDataMap
            "\n$title: ${ hintDataMap.map { entry ->
                val (key, autofillData) = entry
                "$key: ${autofillData.value()}"
            }.joinToString() }"
        })
    }
}
