package unnamed;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Follows a flexible update started from the sign-in screen: once downloaded, the update is
 * installed, and the listener is removed when the update ends.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final AppUpdateManager updateManager;

    public InstallStateListener(AppUpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        switch (state.installStatus()) {
            case InstallStatus.DOWNLOADED:
                updateManager.completeUpdate();
                return;
            case InstallStatus.INSTALLED:
            case InstallStatus.FAILED:
            case InstallStatus.CANCELED:
                updateManager.unregisterListener(this);
                return;
            default:
                return;
        }
    }
}
