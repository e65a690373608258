/*
 * Gson TypeToken capturing ArrayList<ShareBatch.Account> for typed parsing in getAccounts.
 */
package com.dalmetix.android.database.beans;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ShareBatchAccountListType extends TypeToken<ArrayList<ShareBatch.Account>> {
}
