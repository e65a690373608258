/*
 * Links the vault's login items to the Android Credential Manager provider API on API 34. Get and
 * create entries carry a PendingIntent to CredentialManagerActivity; get entries add the item id
 * as an extra, while the create entry has none. getCredential and createCredential run inside
 * runCatching, so missing items, missing fields or unsupported requests come back as a failed
 * Result. Usernames and passwords are read through loginData, which maps an item's active data
 * rows by identifier.
 */
package com.dalmetix.android.ui.credentials.data

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.RequiresApi
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.provider.BeginCreateCredentialRequest
import androidx.credentials.provider.BeginCreatePasswordCredentialRequest
import androidx.credentials.provider.BeginGetCredentialRequest
import androidx.credentials.provider.BeginGetPasswordOption
import androidx.credentials.provider.CreateEntry
import androidx.credentials.provider.CredentialEntry
import androidx.credentials.provider.PasswordCredentialEntry
import androidx.credentials.provider.PendingIntentHandler
import androidx.credentials.provider.ProviderCreateCredentialRequest
import androidx.credentials.provider.ProviderGetCredentialRequest
import com.dalmetix.android.R
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemData
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.credentials.ui.CredentialManagerActivity
import unnamed.SecureDatabaseHelper
import unnamed.SecureItemDataDao
import unnamed.SecureItemLookup

/**
 * The vault's login items as Credential Manager passwords: the entries offered to an app, the
 * password handed back for the chosen entry, and a new login item for a saved password.
 */
@RequiresApi(34)
class CredentialsRepository(private val context: Context) {

    /** Offers to save a password in the vault; other credential types get no entry. */
    fun buildCreateEntry(request: BeginCreateCredentialRequest): CreateEntry? {
        // Only password save requests get an entry; other credential types return null.
        if (request !is BeginCreatePasswordCredentialRequest) {
            return null
        }
        // The entry is labeled with the in-memory email, or with the UseDalmeTix string when no
        // email is held.
        val accountName = MemoryStore.INSTANCE.EMAIL ?: context.getString(R.string.UseDalmeTix)
        return CreateEntry(accountName, pendingIntent(null))
    }

    /** One password entry for each login item linked to the calling app. */
    fun getCredentialEntries(request: BeginGetCredentialRequest): List<CredentialEntry> {
        // Without calling app info, no entries are offered.
        val packageName = request.callingAppInfo?.packageName ?: return emptyList()
        // Null results and null items are dropped, so an unknown package gives an empty list.
        val items = SecureItemLookup(SecureDatabaseHelper.getHelper()).findByPackage(packageName).orEmpty().filterNotNull()
        val entries = ArrayList<CredentialEntry>()
        // Entries are built once per password option, so two password options in one request list
        // each item twice.
        for (option in request.beginGetCredentialOptions) {
            if (option !is BeginGetPasswordOption) {
                continue
            }
            for (item in items) {
                // Items with no "username" row are skipped; the password is read only later, in
                // getCredential.
                val username = loginData(item)["username"] ?: continue
                entries.add(
                    PasswordCredentialEntry.Builder(context, username, pendingIntent(item.id), option)
                        .setDisplayName(item.name)
                        .build(),
                )
            }
        }
        return entries
    }

    /** The username and password of the chosen item, as the result of the get request. */
    fun getCredential(request: ProviderGetCredentialRequest, credentialId: String): Result<Intent> = runCatching {
        // Looks up the single given id. An empty result raises NoCredentialException, which
        // runCatching turns into a failed Result.
        val item = SecureItemBll(SecureDatabaseHelper.getHelper()).getItemsByIds(listOf(credentialId))
            .firstOrNull() as SecureItem? ?: throw NoCredentialException()
        val data = loginData(item)
        val username = data["username"] ?: throw NoCredentialException()
        val password = data["password"] ?: throw NoCredentialException()
        val result = Intent()
        // PendingIntentHandler puts the response into the result Intent, which is the form the
        // provider activity returns.
        PendingIntentHandler.setGetCredentialResponse(result, GetCredentialResponse(PasswordCredential(username, password)))
        result
    }

    /** Saves the app's password as a new login item linked to the app. */
    fun createCredential(request: ProviderCreateCredentialRequest): Result<Intent> = runCatching {
        // Only CreatePasswordRequest is handled; any other request fails with
        // CreateCredentialUnsupportedException inside the Result.
        val passwordRequest = request.callingRequest as? CreatePasswordRequest
            ?: throw CreateCredentialUnsupportedException()
        val packageName = request.callingAppInfo.packageName
        // The new item is named after the app label; if the lookup throws, the package name is
        // used instead.
        val name = try {
            context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(packageName, 0)).toString()
        } catch (e: Exception) {
            packageName
        }
        // origin can be null for a caller that is not a privileged browser, and is passed on as it
        // is.
        val origin = request.callingAppInfo.origin
        SecureItemBll(SecureDatabaseHelper.getHelper())
            .createWebsiteItem(name, origin, passwordRequest.id, passwordRequest.password, packageName, null)
        val result = Intent()
        PendingIntentHandler.setCreateCredentialResponse(result, CreatePasswordResponse())
        result
    }

    @Suppress("UNCHECKED_CAST")
    private fun loginData(item: SecureItem): Map<String, String?> {
        val rows = SecureItemDataDao(SecureDatabaseHelper.getHelper()).findActiveByItemId(item.id) as List<SecureItemData>
        // associate keeps the last row for a repeated identifier, so duplicates resolve to the
        // later value.
        return rows.associate { it.identifier to it.value }
    }

    private fun pendingIntent(credentialId: String?): PendingIntent {
        val intent = Intent(context, CredentialManagerActivity::class.java)
        if (credentialId != null) {
            intent.putExtra("arg_credential_id", credentialId)
        }
        // Each entry needs its own request code, or the entries would share one PendingIntent.
        val requestCode = (credentialId ?: "create").hashCode()
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same code.
        // For example, id "42" uses "42".hashCode(), and the create entry uses
        // "create".hashCode().
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
