package com.dalmetix.android.service

import com.dalmetix.android.database.beans.ShareBatch
import unnamed.ShareBatchJson
import unnamed.UnaryFunction

/**
 * Stateless, so one shared instance converts every JSON user into a ShareBatch.User.
 */
internal object ProcessShareBatchJsonWithoutActive2 : UnaryFunction<ShareBatchJson.User, ShareBatch.User> {
    override fun invoke(json: ShareBatchJson.User): ShareBatch.User = ShareBatch.User(json)
}
