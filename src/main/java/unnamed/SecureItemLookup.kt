package unnamed

import android.net.Uri
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemData
import com.dalmetix.android.database.bll.SecureItemBll

/** Finds the active login items for a web address or an Android app. */
class SecureItemLookup(private val helper: SecureDatabaseHelper) {

    /** Items whose login URL is on the same host as [url] (ignoring a leading "www."). */
    fun findByUrl(url: String?): List<SecureItem?>? {
        val host = hostOf(url) ?: return null
        @Suppress("UNCHECKED_CAST")
        val items = SecureItemBll(helper).getAllActiveWithLoginUrl() as List<SecureItem>
        return items.filter { hostOf(it.loginUrl) == host }
    }

    /** Items linked to the app by its package name (the "android_package_name" data row). */
    fun findByPackage(packageName: String): List<SecureItem?>? {
        @Suppress("UNCHECKED_CAST")
        val data = SecureItemDataDao(helper).findActiveByPackageName(packageName) as List<SecureItemData?>?
        return data?.mapNotNull { it?.secureItem }?.filter { it.isActive }
    }

    private fun hostOf(url: String?): String? {
        if (url.isNullOrBlank()) return null
        val withScheme = if (url.contains("://")) url else "https://$url"
        return Uri.parse(withScheme).host?.lowercase()?.removePrefix("www.")
    }
}
