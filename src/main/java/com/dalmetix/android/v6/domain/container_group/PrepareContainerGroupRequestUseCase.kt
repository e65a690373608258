/*
 * Builds one container-group request per recipient with an email. Each request holds a fresh
 * random UUID, the email, the encryptWithGroupKeys output for the group key and that email, and
 * the permission value.
 */
package com.dalmetix.android.v6.domain.container_group

import com.google.firebase.perf.metrics.AddTrace
import com.dalmetix.android.v6.api.model.ContainerGroupRequest
import com.dalmetix.android.v6.crypto.CryptoV6
import java.util.UUID
import unnamed.Logger2
import unnamed.Recipient

class PrepareContainerGroupRequestUseCase(
    private val cryptoV6: CryptoV6,
) {

    @AddTrace(name = "PrepareContainerGroupRequestUseCase")
    suspend fun prepare(recipients: List<Recipient>, groupKey: ByteArray): Result<List<ContainerGroupRequest>> {
        Logger2.log("PrepareContainerGroupRequestUseCase, recipients: ${recipients.joinToString()}")
        // The result is always a success, and recipients without an email are dropped, so the list
        // can be empty.
        return Result.success(recipients.filter { it.email != null }.map {
            ContainerGroupRequest(
                UUID.randomUUID().toString(),
                it.email!!,
                cryptoV6.encryptWithGroupKeys(groupKey, it.email!!),
                it.permission.value,
            )
        })
    }

}
