/*
 * Schedules and starts sync runs on a one-thread scheduled executor, keeping the latest pending
 * task in pendingSync so it can be cancelled. scheduleNextSync chooses a V6 sync ten seconds out
 * or a background sync after the caller's delay, based on lastSyncTime, which only the background
 * branch updates.
 */
package unnamed

import android.content.Context
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.sync.SyncJob
import com.dalmetix.android.sync.SyncService
import com.dalmetix.android.sync.model.SyncFlow
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class SyncScheduler(
    @JvmField val context: Context,
    private val authV6Store: AuthV6Store,
) {
    private val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    private var pendingSync: ScheduledFuture<*>? = null
    @JvmField
    var stopped: Boolean = false
    private var lastSyncTime: Long = 0

    var cancelAfterNextBgSync: Boolean by BooleanFlagDelegate(false)

    fun cancelScheduledSyncs() {
        Logger2.log("cancelScheduledSyncs")
        pendingSync?.cancel(false)
    }

    fun confirmChangedMasterPassword(serverDbPassword: String) {
        SyncStarter.start(
            context,
            SyncFlow.CONFIRM_CHANGED_MASTER_PASSWORD,
            serverDbPassword,
            null, false, false, 0
        )
    }

    fun scheduleNextSync(secondsFromNow: Int) {
        Logger2.log("scheduleNextSync")
        if (MemoryStore.DATABASE_KEY == null) {
            return
        }

        // Cancel first so a new call replaces, rather than adds to, the pending task.
        cancelScheduledSyncs()

        // The flag is one-shot: it suppresses this scheduling and is then cleared.
        if (cancelAfterNextBgSync) {
            Logger2.log("Don't schedule next sync")
            cancelAfterNextBgSync = false
            return
        }

        val noSync = SyncFlags.noSync
        val lastSyncTimeInSeconds = (System.currentTimeMillis() - lastSyncTime) / 1000
        val flow: SyncFlow
        val delay: Long
        // Example: with auth enabled and syncing allowed, a last background sync 120 seconds ago
        // (under 300) gives V6_SYNC in 10 seconds, while 400 seconds ago falls to BACKGROUND and
        // resets lastSyncTime. A lastSyncTime of 0 also picks V6_SYNC.
        if (authV6Store.isAuthEnabled() &&
            !noSync && (lastSyncTime == 0L || lastSyncTimeInSeconds < 5 * 60)
        ) {
            flow = SyncFlow.V6_SYNC
            delay = 10L
        } else {
            lastSyncTime = System.currentTimeMillis()
            flow = SyncFlow.BACKGROUND
            delay = secondsFromNow.toLong()
        }

        Logger2.log("Scheduling $flow start in $delay seconds")
        // Whether the service is already running is checked when the task fires, not when it is
        // scheduled.
        pendingSync = executor.schedule({
            if (!SyncService.running) {
                SyncStarter.start(context, flow, null, null, false, false, 0)
            }
        }, delay, TimeUnit.SECONDS)
    }

    fun startSync(syncFlow: SyncFlow) {
        if (SyncJob.running.get()) {
            Logger2.log("Sync is already in progress")
            return
        }
        SyncStarter.start(context, syncFlow, null, null, false, false, 0)
    }

    fun stopAllSyncs() {
        Logger2.log("stopAllSyncs")
        SyncStarter.stopSyncService(context)
        cancelScheduledSyncs()
        stopped = true
    }
}
