/*
 * Builds a ShareBatch.Group bean from its JSON group through the bean's constructor, for use as a
 * one-argument function.
 */
package com.dalmetix.android.service

import com.dalmetix.android.database.beans.ShareBatch
import com.dalmetix.android.http.beans.ShareBatchJson
import kotlin.jvm.functions.Function1 as UnaryFunction

internal object ProcessShareBatchJsonWithoutActive1 : UnaryFunction<ShareBatchJson.Group, ShareBatch.Group> {
    override fun invoke(json: ShareBatchJson.Group): ShareBatch.Group = ShareBatch.Group(json)
}
