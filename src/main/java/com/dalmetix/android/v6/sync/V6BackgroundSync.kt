/*
 * Runs as a WorkManager coroutine worker that downloads V6 data, maps it, then uploads, strictly
 * in that order.
 */
package com.dalmetix.android.v6.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dalmetix.android.v6.mapper.Mapper
import unnamed.logError

class V6BackgroundSync(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        try {
            SyncV6Download().sync()
            Mapper().mapAll()
            SyncV6Upload().sync()
        } catch (e: Exception) {
            // A failing step skips the later ones and is only logged; success is still returned,
            // so WorkManager never retries this run.
            logError(e)
        }
        return Result.success()
    }
}
