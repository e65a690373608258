/*
 * Pushes a locally changed secure item tag to the API, then marks it synced, timing the run with a
 * Firebase Performance trace that is stopped before each return.
 */
package com.dalmetix.android.v6.domain.secure_item_tag

import com.dalmetix.android.v6.repository.SecureItemTagRepository
import unnamed.Logger2
import unnamed.SecureItemTagEntity
import com.google.firebase.perf.FirebasePerformance

class SyncSecureItemTagUseCase(
    private val repository: SecureItemTagRepository,
) {
    suspend operator fun invoke(secureItemTag: SecureItemTagEntity): Result<Unit> {
        val trace = FirebasePerformance.startTrace("SyncSecureItemTagUseCase")

        val changes = secureItemTag.changes
        // With no recorded changes there is nothing to send, so it succeeds without any API call
        // or setSynced.
        if (changes == null) {
            trace.stop()
            return Result.success(Unit)
        }


        Logger2.log("SyncSecureItemTagUseCase, secureItemTag: $secureItemTag")

        if (changes.created != null) {
            // onFailure is inline, so this return leaves invoke itself, and a failed create skips
            // the delete and setSynced.
            repository.createOnApi(secureItemTag).onFailure {
                trace.stop()
                return Result.failure(it)
            }
        }
        if (changes.deleted != null) {
            repository.deleteOnApi(secureItemTag).onFailure {
                trace.stop()
                return Result.failure(it)
            }
        }

        Logger2.log("secure_item_tag synced: ${secureItemTag.id}")
        repository.setSynced(secureItemTag.id)

        trace.stop()
        return Result.success(Unit)
    }
}
