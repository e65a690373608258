/*
 * Foreground service that turns start intents into SyncJobs queued on the app's JobManager, then
 * uses the manager's callbacks to schedule the next sync and decide when to stop. onCreate
 * registers the service as a callback. onStartCommand reads the flow, passwords and run flags,
 * builds the job, adjusts the SyncScheduler and enqueues it. onDone and onJobCancelled stop the
 * service only when the finished job is lastAdded, so a newer job keeps it alive. onDestroy
 * unregisters the callback and cancels every job tagged SYNC_JOB_TAG, so jobs never outlive the
 * service.
 */
package com.dalmetix.android.sync;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.compose.runtime.internal.StabilityInferred;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.dalmetix.android.app.App;
import com.dalmetix.android.notification.Notifier;
import com.dalmetix.android.sync.model.SyncFlow;

import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;

import unnamed.AndroidCompat;
import unnamed.AppServiceLocator;
import unnamed.AppComponentProvider;
import unnamed.Logger2;
import unnamed.NullChecks;
import unnamed.SyncScheduler;
import unnamed.SyncStarter;

@StabilityInferred(parameters = 0)
public final class SyncService extends Service implements JobManagerCallback {
    public JobManager jobManager;

    public SyncScheduler syncScheduler;

    public Notifier notifications;

    /**
     * Static, and written by both this service and CreateShareService, so it reflects whichever of
     * them changed it last.
     */
    public static boolean running;

    /** The SyncJob added last: a job added while another ran keeps the service until it is done. */
    private Job lastAdded;

    @Override
    public final void onJobCancelled(Job job, boolean byCancelRequest, Throwable throwable) {
        NullChecks.checkNotNullParameter(job, "job");
        // The callback receives every job on the shared JobManager; only SyncJobs are handled.
        if (!(job instanceof SyncJob)) {
            return;
        }
        Logger2.log("onJobCancelled " + ((SyncJob) job).getSyncFlow() + ", byCancelRequest: " + byCancelRequest);
        // A cancellation caused by an error blocks rescheduling until onJobAdded next receives a SyncJob
        // and clears the flag.
        if (throwable != null) {
            this.getSyncScheduler().stopped = true;
        }
        // If a newer SyncJob was added after this one, the service stays up for that job.
        if (job == this.lastAdded) {
            SyncStarter.stopSyncService(this);
        }
    }

    @Override
    public final void onJobRun(Job job, int resultCode) {
        // Required by JobManagerCallback; nothing to do when a job runs.
        NullChecks.checkNotNullParameter(job, "job");
    }

    @Override
    public final void onJobAdded(Job job) {
        NullChecks.checkNotNullParameter(job, "job");
        if (!(job instanceof SyncJob)) {
            return;
        }
        // Records this job as the one whose end stops the service and re-enables scheduling.
        this.getSyncScheduler().stopped = false;
        this.lastAdded = job;
    }

    @Override
    public final void onAfterJobRun(Job job, int resultCode) {
        // Required by JobManagerCallback; the follow-up work is done in onDone.
        NullChecks.checkNotNullParameter(job, "job");
    }

    @Override
    public final void onDone(Job job) {
        NullChecks.checkNotNullParameter(job, "job");
        if (!(job instanceof SyncJob)) {
            return;
        }
        SyncFlow syncFlow = ((SyncJob) job).getSyncFlow();
        boolean cancelled = ((SyncJob) job).isCancelled();
        Logger2.log("onDone " + syncFlow + ", cancelled: " + cancelled);
        // Cancelled jobs schedule nothing here; onJobCancelled decides whether to stop.
        if (((SyncJob) job).isCancelled()) {
            return;
        }
        // The job itself can veto the next sync; otherwise the next one is scheduled after the
        // job's interval in seconds, unless scheduling is stopped.
        if (((SyncJob) job).isCancelNextSync()) {
            Logger2.log("Cancel next sync");
        } else {
            if (!this.getSyncScheduler().stopped) {
                this.getSyncScheduler().scheduleNextSync(((SyncJob) job).getNextSyncIntervalInSec());
            }
        }
        // The isCancelled test always passes here because of the early return; what matters is
        // whether this is the latest job.
        if (!((SyncJob) job).isCancelled() && job == this.lastAdded) {
            SyncStarter.stopSyncService(this);
        }
    }

    /**
     * Throws when read before onCreate has set the field.
     */
    public final JobManager getJobManager() {
        JobManager jobManager = this.jobManager;
        if (jobManager != null) {
            return jobManager;
        }
        NullChecks.throwUninitializedPropertyAccessException("jobManager");
        throw null;
    }

    /**
     * Throws when read before onCreate has set the field.
     */
    public final SyncScheduler getSyncScheduler() {
        SyncScheduler syncScheduler = this.syncScheduler;
        if (syncScheduler != null) {
            return syncScheduler;
        }
        NullChecks.throwUninitializedPropertyAccessException("syncScheduler");
        throw null;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Logger2.log("SyncService onBind");
        return new Binder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        App app = App.instance;
        AppServiceLocator appComponent = AppComponentProvider.getAppComponent();
        this.jobManager = (JobManager) appComponent.jobManager.get();
        this.syncScheduler = (SyncScheduler) appComponent.syncScheduler.get();
        this.notifications = appComponent.getNotifier();
        running = true;
        Logger2.log("SyncService onCreate");
        // Registration makes the onJob callbacks fire; onDestroy removes it, so they never run
        // against a destroyed service.
        this.getJobManager().addCallback(this);
    }

    @Override
    public final void onDestroy() {
        Logger2.log("SyncService onDestroy");
        running = false;
        this.getJobManager().removeCallback(this);
        // Any queued or running sync job is cancelled when the service goes away.
        this.getJobManager().cancelJobsInBackground(null, TagConstraint.ANY, "SYNC_JOB_TAG");
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.log("SyncService onStartCommand");
        // A null intent means a sticky restart with no sync request, so the service stops.
        if (intent == null) {
            Logger2.log("stopSelf SyncService");
            this.stopSelf();
            return START_NOT_STICKY;
        }
        Serializable serializable;
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = AndroidCompat.getSyncFlowExtra(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("INTENT_SYNC_FLOW");
            serializable = serializableExtra instanceof SyncFlow ? serializableExtra : null;
        }
        // A missing extra, or one that is not a SyncFlow, fails here before any job is built.
        NullChecks.checkNotNull(serializable);
        SyncFlow syncFlow = (SyncFlow) serializable;
        String serverOrCurrentPass = intent.getStringExtra("INTENT_PASSWORD");
        String newPass = intent.getStringExtra("INTENT_NEW_PASSWORD");
        boolean blockingRun = intent.getBooleanExtra("INTENT_BLOCKING_RUN", false);
        boolean authRun = intent.getBooleanExtra("INTENT_AUTH_RUN", false);
        // V6_SYNC runs without going foreground; every other flow shows the progress notification
        // at 0 under id 21.
        if (syncFlow != SyncFlow.V6_SYNC) {
            Notifier notifier = this.notifications;
            if (notifier == null) {
                NullChecks.throwUninitializedPropertyAccessException("notifications");
                throw null;
            }

            this.startForeground(21, notifier.buildProgressNotification(0));
        }
        SyncJob syncJob = new SyncJob(this, syncFlow, "SYNC_JOB_TAG");
        if (authRun) {
            syncJob.setRunFromAuth(true);
        }

        // Password extras map differently per flow. The first five flows set the server password
        // only when INTENT_PASSWORD is present. MASTER_PASSWORD_CHANGED sets it even when it is
        // null. CONFIRM_CHANGED_MASTER_PASSWORD uses the one value as both the new and the server
        // password. CHANGE_MASTER_PASSWORD takes the new password from INTENT_NEW_PASSWORD and the
        // current password from INTENT_PASSWORD.
        switch (syncFlow) {
            case FULL:
            case BACKGROUND:
            case SIGN_IN_FOR_NEW_DEVICE:
            case SIGN_IN_FOR_EXISTING_DEVICE:
            case V6_SYNC:
                if (serverOrCurrentPass != null) {
                    syncJob.setServerDbPassword(serverOrCurrentPass);
                }
                break;
            case MASTER_PASSWORD_CHANGED:
                syncJob.setServerDbPassword(serverOrCurrentPass);
                break;
            case CONFIRM_CHANGED_MASTER_PASSWORD:
                syncJob.setNewPassword(serverOrCurrentPass);
                syncJob.setServerDbPassword(serverOrCurrentPass);
                break;
            case CHANGE_MASTER_PASSWORD:
                syncJob.setNewPassword(newPass);
                syncJob.setCurrentPassword(serverOrCurrentPass);
                break;
            default:
                // Reached only by a SyncFlow constant not listed above.
                throw new NoWhenBranchMatchedException();
        }

        Logger2.log("start " + syncJob.getSyncFlow());
        // A blocking run cancels every SYNC_JOB_TAG job, drops pending schedules and sets
        // stopped, so its onDone schedules nothing. Otherwise only the pending schedules are
        // dropped, since this job takes their place.
        if (blockingRun) {
            this.getJobManager().cancelJobsInBackground(null, TagConstraint.ANY, "SYNC_JOB_TAG");
            this.getSyncScheduler().cancelScheduledSyncs();
            this.getSyncScheduler().stopped = true;
            syncJob.setBlockingRun(true);
        } else {
            this.getSyncScheduler().cancelScheduledSyncs();
        }

        // Every flow except BACKGROUND and V6_SYNC clears the cancel-after-next-background-sync
        // setting; for example, FULL clears it while BACKGROUND leaves it unchanged.
        if (!java.util.Arrays.asList(SyncFlow.BACKGROUND, SyncFlow.V6_SYNC).contains(syncFlow)) {
            this.getSyncScheduler().setCancelAfterNextBgSync(false);
        }

        // The job is queued asynchronously; onJobAdded then records it as lastAdded.
        this.getJobManager().addJobInBackground(syncJob);
        // A sticky restart delivers a null intent, which the check at the top turns into stopSelf.
        return START_STICKY;
    }
}
