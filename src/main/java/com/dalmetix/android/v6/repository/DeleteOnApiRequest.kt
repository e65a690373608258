/*
 * Deletes a secure-item tag on the server, sending only the entity's id to the tag API.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.SecureItemTagApi
import unnamed.SecureItemTagEntity

internal suspend fun deleteOnApiRequest(secureItemTagApi: SecureItemTagApi, secureItemTag: SecureItemTagEntity) =
    secureItemTagApi.deleteTag(secureItemTag.id)
