package com.dalmetix.android.database.bll

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.dalmetix.android.app.App
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemData
import com.dalmetix.android.ui.autofill.core.dal.DalService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.MessageDigest
import unnamed.AssetLinkRequest
import unnamed.Logger2
import unnamed.SecureDatabaseHelper
import unnamed.SecureItemDataDao

/**
 * Links between apps and web sites: the site a saved item ties to an app, and whether a site
 * declares (in its Digital Asset Links statements) that an app may use its logins.
 */
class DigitalAssetLinks(private val helper: SecureDatabaseHelper? = null) {

    private val dalService: DalService by lazy {
        Retrofit.Builder()
            .baseUrl("https://digitalassetlinks.googleapis.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DalService::class.java)
    }

    /** The domain of the login URL of the first active item linked to the app, if any. */
    fun findWebDomain(packageName: String): String? {
        val dbHelper = helper ?: SecureDatabaseHelper.getHelper()
        @Suppress("UNCHECKED_CAST")
        val data = SecureItemDataDao(dbHelper).findActiveByPackageName(packageName) as List<SecureItemData?>?
        return data.orEmpty()
            .mapNotNull { it?.secureItem?.loginUrl }
            .firstNotNullOfOrNull { siteOf(it)?.let { site -> Uri.parse(site).host } }
    }

    fun isAppVerified(packageName: String?, secureItem: SecureItem): Boolean =
        isVerified(secureItem, AssetLinkRequest(secureItem.loginUrl, packageName))

    /**
     * True when the site of the request's URL lists the app, with the certificate the installed
     * app is signed with, as a delegate for its logins. A failed lookup counts as not verified.
     */
    fun isVerified(secureItem: SecureItem, request: AssetLinkRequest): Boolean {
        val site = siteOf(request.url ?: secureItem.loginUrl) ?: return false
        val packageName = request.packageName ?: return false
        return try {
            val statements = dalService.links(site).execute().body()?.statements.orEmpty()
            val fingerprints = signingFingerprints(packageName)
            statements.any { statement ->
                val map = statement as? Map<*, *> ?: return@any false
                val relation = map["relation"]?.toString().orEmpty()
                val androidApp = (map["target"] as? Map<*, *>)?.get("androidApp") as? Map<*, *>
                val certificate = androidApp?.get("certificate") as? Map<*, *>
                relation.contains("get_login_creds") && androidApp?.get("packageName") == packageName &&
                    certificate?.get("sha256Fingerprint")?.toString()?.uppercase() in fingerprints
            }
        } catch (e: Exception) {
            Logger2.logException(e)
            false
        }
    }

    /** The installed app's signing certificates as uppercase, colon-separated SHA-256 fingerprints. */
    @Suppress("DEPRECATION")
    private fun signingFingerprints(packageName: String): List<String> {
        val packageManager = App.instance.packageManager
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
        } else {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        }
        return signatures.orEmpty().map { signature ->
            MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()).joinToString(":") { "%02X".format(it) }
        }
    }

    private fun siteOf(url: String?): String? {
        if (url.isNullOrBlank()) return null
        val uri = Uri.parse(if (url.contains("://")) url else "https://$url")
        val host = uri.host ?: return null
        return "${uri.scheme ?: "https"}://$host"
    }
}
