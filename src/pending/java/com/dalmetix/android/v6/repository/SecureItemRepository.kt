package com.dalmetix.android.v6.repository

import com.google.gson.Gson
import com.dalmetix.android.v6.api.api.SecureItemApi
import com.dalmetix.android.v6.api.model.PostSecureItemRequest
import com.dalmetix.android.v6.api.model.SecureItemResponse
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.model.UnprotectedContent
import retrofit2.Response

/**
 * Every call here goes to the API; nothing is written locally.
 */
class SecureItemRepository constructor(
    private val secureItemApi: SecureItemApi,
    private val cryptoV6: CryptoV6
) {
    /**
     * Creates a new secure item on the API. Its content is serialized to JSON and encrypted with the given public key.
     */
    suspend fun createSecureItemOnApi(secureItem: SecureItemV6, publicKey: String): Response<SecureItemResponse> {
        // Only decryptedContent is serialized and encrypted; ids, folder, type and flags below
        // travel unencrypted.
        val encryptedContent = cryptoV6.encryptWithPublicKey(Gson().toJson(secureItem.decryptedContent), publicKey)
        // A null unprotectedContent is sent as an empty UnprotectedContent, so the request always
        // carries that object; only the content in encryptedContent is hidden from the server.
        val request = PostSecureItemRequest(
            secureItem.itemId,
            secureItem.folder,
            secureItem.organization,
            secureItem.type.value,
            encryptedContent,
            secureItem.unprotectedContent ?: UnprotectedContent(),
            secureItem.container,
            secureItem.sharedStatus.value,
            secureItem.isFavorite
        )
        return secureItemApi.create(request)
    }

    suspend fun deleteHistory(secureItemId: String, historyId: String) = secureItemApi.deleteHistory(secureItemId, historyId)

    suspend fun deleteOnApi(secureItemId: String) = secureItemApi.delete(secureItemId)

    // The API takes the ids as one comma-separated string
    suspend fun deleteOnApi(secureItemIds: List<String>) =
        secureItemApi.deleteByIds(secureItemIds.joinToString(","))

}
