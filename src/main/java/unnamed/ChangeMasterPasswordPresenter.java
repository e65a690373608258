package unnamed;

import android.content.Context;

import com.dalmetix.android.sync.model.SyncFlow;

/**
 * Carries out the master password screen's steps: the change runs as a blocking
 * CHANGE_MASTER_PASSWORD sync, and a password changed elsewhere is confirmed by a
 * CONFIRM_CHANGED_MASTER_PASSWORD sync. Both end in the SyncFinishedEvent the screen handles.
 */
public final class ChangeMasterPasswordPresenter {
    public final Context context;
    public final SyncScheduler syncScheduler;

    public ChangeMasterPasswordPresenter(Context context, SyncScheduler syncScheduler) {
        this.context = context;
        this.syncScheduler = syncScheduler;
    }

    /** While the screen is open, no scheduled background sync starts under it. */
    public void start() {
        syncScheduler.cancelScheduledSyncs();
    }

    public void changeMasterPassword(String currentPassword, String newPassword) {
        SyncStarter.start(context, SyncFlow.CHANGE_MASTER_PASSWORD, currentPassword, newPassword, true, false, 0);
    }

    public void confirmMasterPassword(String password) {
        syncScheduler.confirmChangedMasterPassword(password);
    }
}
