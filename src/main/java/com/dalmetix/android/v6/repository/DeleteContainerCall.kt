/*
 * Marks a container deleted by sending a patch for its id, with the same id repeated inside the
 * request body.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.api.ContainerApi
import com.dalmetix.android.v6.api.model.ContainerResponse
import com.dalmetix.android.v6.api.model.PatchContainerRequest
import org.joda.time.DateTime
import retrofit2.Response

data class DeleteContainerCall(
    private val containerApi: ContainerApi,
    private val id: String,
) {
    // The container is deleted by patching it with the current time.
    suspend operator fun invoke(): Response<ContainerResponse> {
        // The timestamp is taken from Joda DateTime() at invoke time, in the default time zone and
        // formatted as ISO-8601. The three middle request fields are passed as null.
        return containerApi.patch(
            id,
            PatchContainerRequest(id, null, null, null, DateTime().toString()),
        )
    }
}
