/*
 * Builds a container-creation request from the constructor values and posts it through the API
 * when the object is invoked as a suspend function. Most values pass straight through and may be
 * null, while the color and the expiration string are computed at invoke time.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.ContainerApi
import com.dalmetix.android.v6.api.model.ContainerAccountRequest
import com.dalmetix.android.v6.api.model.ContainerGroupRequest
import com.dalmetix.android.v6.api.model.ContainerResponse
import com.dalmetix.android.v6.api.model.PostContainerRequest
import com.dalmetix.android.v6.model.ContainerType
import org.joda.time.DateTime
import retrofit2.Response
import unnamed.ItemColors
import java.util.Date

data class CreateContainerCall(
    private val containerApi: ContainerApi,
    private val containerType: ContainerType,
    private val expiration: Date?,
    private val containerId: String?,
    private val parentContainerId: String?,
    private val containerName: String?,
    private val accounts: List<ContainerAccountRequest>?,
    private val groups: List<ContainerGroupRequest>?,
    private val organization: String?,
    private val publicKey: String?,
    private val shareBatch: String?,
) {
    suspend operator fun invoke(): Response<ContainerResponse> {
        // Arguments are positional, so their order must match the PostContainerRequest
        // constructor, and the last one is always null. ItemColors.nextColor() is called on each
        // invoke. A non-null expiration becomes an ISO-8601 string through Joda DateTime, and a
        // null expiration stays null.
        val request =
            PostContainerRequest(
                containerId,
                parentContainerId,
                containerName,
                containerType.value,
                accounts,
                groups,
                organization,
                ItemColors.nextColor(),
                publicKey,
                if (expiration != null) DateTime(expiration).toString() else null,
                shareBatch,
                null,
            )
        // The raw response is returned without checking for success.
        return containerApi.create(request)
    }
}
