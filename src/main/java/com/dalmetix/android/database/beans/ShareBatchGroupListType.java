/*
 * Gson TypeToken capturing List<ShareBatch.Group> for typed parsing in getGroups.
 */
package com.dalmetix.android.database.beans;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ShareBatchGroupListType extends TypeToken<List<ShareBatch.Group>> {
}
