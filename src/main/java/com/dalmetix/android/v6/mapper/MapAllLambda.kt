/*
 * Forces the shared column of the listed folders to the given values, running one UPDATE per
 * folder through the folder DAO from SecureDatabaseHelper.
 */
package com.dalmetix.android.v6.mapper

import com.j256.ormlite.dao.Dao
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.SecureItem
import kotlinx.coroutines.CoroutineScope
import unnamed.HistoryDao
import unnamed.Logger2
import unnamed.SecureDatabaseHelper
import unnamed.SecureItemDataDao
import unnamed.SecureItemShareDao
import java.sql.SQLException

class MapAllLambda(
    private val sharedFolders: List<Pair<String, Boolean>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val helper = SecureDatabaseHelper.getInstance()
        val dao = helper.getFolderDao()
        // The remaining DAOs are created but not used here
        helper.getDao<Dao<SecureItem, *>, SecureItem>(SecureItem::class.java)
        SecureItemDataDao(helper)
        HistoryDao(helper)
        SecureItemShareDao(helper, 0)

        // Each pair is a folder id and its shared value; an empty list writes nothing, and a
        // repeated id is written again, so the later value wins.
        for ((folderId, shared) in sharedFolders) {
            Logger2.log("force update IsShared: %s for folder %s", shared, folderId)
            try {
                val builder = dao.updateBuilder()
                builder.updateColumnValue("shared", shared)
                builder.where().eq("id", folderId)
                builder.update()
            } catch (e: SQLException) {
                throw DataException(e)
            }
        }
    }
}
