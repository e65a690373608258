/*
 * Builds a ShareBatch.Account bean from its JSON account through the bean's constructor, for use
 * as a one-argument function.
 */
package com.dalmetix.android.service

import com.dalmetix.android.database.beans.ShareBatch
import com.dalmetix.android.http.beans.ShareBatchJson
import kotlin.jvm.functions.Function1 as UnaryFunction

internal object ProcessShareBatchJsonWithoutActive2 : UnaryFunction<ShareBatchJson.Account, ShareBatch.Account> {
    override fun invoke(json: ShareBatchJson.Account): ShareBatch.Account = ShareBatch.Account(json)
}
