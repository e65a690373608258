package unnamed;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.dalmetix.android.ui.auth.activity.SignInActivity;

import kotlin.Unit;

/**
 * The in-app update check of the sign-in screen (kind 4, the only one built): an available update
 * starts Play's update flow, immediate when the app is more than 30 days stale and flexible
 * otherwise. The other lambdas R8 merged into this class are written as lambdas in their Kotlin
 * files (the password popup, the v6 history list, the mutex unlock).
 */
public final class AppUpdateCallback implements SingleArgFunction {

    public final int kind;
    public final Object first;
    public final Object second;

    public AppUpdateCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.SingleArgFunction
    public final Object invoke(Object p0) {
        boolean flexibleAllowed;
        int intValue;
        switch (this.kind) {
            default:
                AppUpdateInfo update = (AppUpdateInfo) p0;
                int defaultFlags = SignInActivity.DEFAULT_FLAGS;
                if (update.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
                    return Unit.INSTANCE;
                }
                // Both required option bits are always set here
                byte requiredFlags = (byte) ((byte) 1 | 2);
                if (requiredFlags != 3) {
                    StringBuilder sb = new StringBuilder();
                    if ((requiredFlags & 1) == 0) {
                        sb.append(" appUpdateType");
                    }
                    if ((requiredFlags & 2) == 0) {
                        sb.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:" + ((Object) sb));
                }
                boolean immediateAllowed = false;
                flexibleAllowed = update.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);
                if (requiredFlags != 3) {
                    StringBuilder sb2 = new StringBuilder();
                    if ((requiredFlags & 1) == 0) {
                        sb2.append(" appUpdateType");
                    }
                    if ((requiredFlags & 2) == 0) {
                        sb2.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:" + ((Object) sb2));
                }
                if (update.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    immediateAllowed = true;
                }
                Integer num = update.clientVersionStalenessDays();
                if (num != null) {
                    intValue = num.intValue();
                } else {
                    intValue = -1;
                }
                int updateType;
                if (immediateAllowed && intValue > 30) {
                    updateType = 1;
                } else {
                    if (!flexibleAllowed) {
                        return Unit.INSTANCE;
                    }
                    updateType = 0;
                }
                Logger2.log("availableVersionCode: " + update.availableVersionCode() + ", stalenessDays: " + intValue
                        + ", isFlexibleUpdateAllowed: " + flexibleAllowed + ", isImmediateUpdateAllowed: " + immediateAllowed
                        + ", updateType: " + updateType);
                AppUpdateManager appUpdateManager = (AppUpdateManager) this.first;
                InstallStateListener listener = new InstallStateListener(appUpdateManager);
                appUpdateManager.registerListener(listener);
                AppUpdateOptions updateOptions;
                try {
                    byte optionFlags = (byte) ((byte) ((byte) (0 | 1) | 2) | 2);
                    if (optionFlags != 3) {
                        StringBuilder sb3 = new StringBuilder();
                        if ((optionFlags & 1) == 0) {
                            sb3.append(" appUpdateType");
                        }
                        if ((optionFlags & 2) == 0) {
                            sb3.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:" + ((Object) sb3));
                    }
                    updateOptions = AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(true).build();
                } catch (Exception e) {
                    Logger2.logError(e);
                    return Unit.INSTANCE;
                }
                SignInActivity signInActivity = (SignInActivity) this.second;
                if (signInActivity == null) {
                    return Unit.INSTANCE;
                }
                try {
                    // The library starts the flow once per update info.
                    appUpdateManager.startUpdateFlowForResult(update, signInActivity, updateOptions, 0);
                } catch (Exception e) {
                    Logger2.logError(e);
                }
                return Unit.INSTANCE;
        }
    }
}
