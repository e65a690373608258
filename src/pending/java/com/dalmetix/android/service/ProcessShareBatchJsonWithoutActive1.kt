package com.dalmetix.android.service

import com.dalmetix.android.database.beans.ShareBatch
import unnamed.ShareBatchJson
import unnamed.UnaryFunction

/**
 * Stateless, so one shared instance converts every JSON folder into a ShareBatch.Folder.
 */
internal object ProcessShareBatchJsonWithoutActive1 : UnaryFunction<ShareBatchJson.Folder, ShareBatch.Folder> {
    override fun invoke(json: ShareBatchJson.Folder): ShareBatch.Folder = ShareBatch.Folder(json)
}
