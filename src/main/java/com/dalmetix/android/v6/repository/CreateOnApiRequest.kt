/*
 * Builds a tag-creation request from a stored secure-item tag and sends it through the tag API,
 * returning Retrofit's response so callers check HTTP success themselves.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.SecureItemTagApi
import com.dalmetix.android.v6.api.model.PostSecureItemTagRequest
import com.dalmetix.android.v6.api.model.SecureItemTagResponse
import org.joda.time.DateTime
import retrofit2.Response
import unnamed.SecureItemTagEntity

internal suspend fun createOnApiRequest(
    secureItemTagApi: SecureItemTagApi,
    secureItemTag: SecureItemTagEntity
): Response<SecureItemTagResponse> {
    return secureItemTagApi.createTag(
        PostSecureItemTagRequest(
            secureItemTag.id,
            DateTime(secureItemTag.created).toString(),
            DateTime(secureItemTag.modified).toString(),
            secureItemTag.item,
            secureItemTag.tag
        )
    )
}
