/*
 * Recomputes whether one secure item is shared by the current user and writes that status both to
 * the v6 repository and to the v5 database tables. A raw Room query checks whether the item's id
 * appears in the items text of any container of type 2 or 5, and the answer picks SHARED_BY_ME or
 * NOT. Folders then have their v5 shared column rewritten directly. Other items have their v6
 * fields and shared flag copied onto the loaded v5 bean by the mappers. Any exception, including
 * DataException wrapping SQL failures, is logged as a warning and not rethrown.
 */
package com.dalmetix.android.v6.domain.secure_item

import unnamed.DatabaseHelper
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.database.beans.History
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemData
import com.dalmetix.android.database.beans.SecureItemShare
import com.dalmetix.android.v6.mapper.items.SecureItemsMapper
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.model.SharedStatusV6
import java.sql.SQLException
import unnamed.ContainerDaoImpl
import unnamed.ContainerQueryCallable2
import org.joda.time.DateTime
import unnamed.Logger2
import unnamed.SecureDatabaseHelper

class UpdateSharedStatusAction(
    private val useCase: UpdateSISharedStatusUseCase, private val secureItemId: String
) {
    suspend operator fun invoke() {
        try {
            // A missing v6 item ends the action with nothing changed.
            val secureItemV6 = useCase.secureItemRepository.get(secureItemId) ?: return

            // Is the item listed in any container of type 2 or 5?
            val containerDao = useCase.containerRepository.containerDao as ContainerDaoImpl
            // The id is bound as the single parameter and placed between % wildcards, so any
            // container whose items text contains the id as a substring counts as a match.
            val query = RoomSQLiteQuery.acquire(
                "SELECT EXISTS (SELECT 1 FROM container WHERE (type=2 OR type=5) AND items LIKE '%' || ? || '%')",
                1
            )
            query.bindString(1, secureItemId)
            val cancellationSignal = createCancellationSignal()
            val isInAnyContainer = CoroutinesRoom.execute(
                containerDao.db, false, cancellationSignal, ContainerQueryCallable2(containerDao, query, 5)
            ) as Boolean
            // Only SHARED_BY_ME or NOT can result here, so this action never sets SHARED or
            // UNKNOWN.
            secureItemV6.sharedStatus = if (isInAnyContainer) {
                SharedStatusV6.SHARED_BY_ME
            } else {
                SharedStatusV6.NOT
            }
            // The new modified time reaches the v5 beans only through the mappers below; the
            // repository update receives just the id and the status.
            secureItemV6.modified = DateTime.now().toDate()
            secureItemV6.sharedStatus.toString()

            useCase.secureItemRepository.updateSharedStatus(
                itemId = secureItemId, sharedStatus = secureItemV6.sharedStatus
            )

            val secureDatabaseHelper: SecureDatabaseHelper = DatabaseHelper.getHelper()
            // Folders and other items are kept in different v5 tables, so each branch loads its
            // own bean.
            if (secureItemV6.type == ItemTypeV6.FOLDER) {
                val folderDao = secureDatabaseHelper.folderDao
                val secureItemBll = SecureItemBll(secureDatabaseHelper)
                var folderBean: Folder? = null
                try {
                    // SQL failures are rethrown as DataException, which the outer catch then logs.
                    folderBean = folderDao.queryForId(secureItemId) as Folder?
                } catch (e: SQLException) {
                    throw DataException(e)
                }
                // A folder absent from the v5 table ends the action here, after the v6 status has
                // already been saved.
                if (folderBean == null) return
                useCase.foldersMapper.updateV5Folder(folderBean, secureItemV6)
                // The exhaustive when reduces the four statuses to the boolean v5 column, so
                // adding a SharedStatusV6 value requires a new branch here.
                val isShared = when (secureItemV6.sharedStatus) {
                    SharedStatusV6.NOT -> false
                    SharedStatusV6.SHARED -> true
                    SharedStatusV6.SHARED_BY_ME -> true
                    SharedStatusV6.UNKNOWN -> false
                }
                Logger2.info("force update IsShared: %s for folder %s", isShared, folderBean.getId())
                try {
                    val updateBuilder = folderDao.updateBuilder()
                    // Only the shared column of the row with this id is written; the rest of
                    // folderBean is not persisted by this update.
                    updateBuilder.updateColumnValue("shared", isShared)
                    updateBuilder.where().eq("id", folderBean.getId())
                    updateBuilder.update()
                } catch (e: SQLException) {
                    throw DataException(e)
                }
            } else {
                val secureItemDao = secureDatabaseHelper.getDao(SecureItem::class.java)
                val secureItemDataDao = secureDatabaseHelper.getDao(SecureItemData::class.java)
                val historyDao = secureDatabaseHelper.getDao(History::class.java)
                secureDatabaseHelper.getDao(SecureItemShare::class.java)

                var secureItem: SecureItem? = null
                // An empty id skips the lookup, which leaves secureItem null and ends the action.
                if (secureItemId.isNotEmpty()) {
                    val queryBuilder = secureItemDao.queryBuilder()
                    queryBuilder.where().eq("id", secureItemId)
                    secureItem = secureItemDao.queryForFirst(queryBuilder.prepare())
                }
                if (secureItem == null) return

                // The v6 fields are copied first, and the shared flag is then set on the same
                // loaded v5 bean.
                useCase.secureItemsMapper.mapToV5(secureItemV6, secureItem)
                SecureItemsMapper.updateSharedFlag(secureItemV6, secureItem)
            }
        } catch (e: Exception) {
            // Failures are only logged, so the v6 status can remain saved even when the v5 update
            // did not complete.
            Logger2.warn(e)
        }
    }
}
