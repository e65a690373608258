package unnamed

import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.database.beans.SiteDomain
import com.j256.ormlite.dao.Dao

/** A name for a new login on a web domain: the domain as the server lists it among known sites, else the domain itself. */
class AppNameResolver(private val helper: DatabaseHelperNonSecure) {

    fun resolve(domain: String): String {
        val bare = domain.lowercase().removePrefix("www.")
        return try {
            val dao: Dao<SiteDomain, String> = helper.getDao(SiteDomain::class.java)
            // Known sites are listed by their registrable domain (example.com for login.example.com).
            generateSequence(bare) { it.substringAfter('.', "").takeIf { rest -> rest.contains('.') } }
                .firstOrNull { dao.idExists(it) } ?: bare
        } catch (e: Exception) {
            Logger2.logException(e)
            bare
        }
    }
}
