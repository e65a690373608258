/*
 * Picks the folders for an emergency-access share. For FULL sharing it loads every folder from the
 * database, limited to the personal profile when v6 is true and unscoped otherwise; for any other
 * mode it returns the passed folders unchanged.
 */
package com.dalmetix.android.v6.ui.emergency.new_ea

import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.ui.profile.Profiles
import com.dalmetix.android.ui.share.model.SharedItems
import unnamed.FolderRepository
import unnamed.SecureDatabaseHelper

internal class FilteredFoldersTask(
    private val sharedItems: SharedItems,
    private val v6: Boolean,
    private val folders: List<Folder>
) {

    suspend operator fun invoke(): List<Folder> {
        return if (sharedItems == SharedItems.FULL) {
            val dbHelper = SecureDatabaseHelper.getHelper()
            val profile = if (v6) Profiles.INSTANCE.personalProfile else null
            FolderRepository(dbHelper).getFolders(profile)
        } else {
            folders
        }
    }

}
