/*
 * Creates a share from the pending share data held statically on CreateShareService, using the
 * container id, creation time and secret captured at construction, then starts a background sync.
 * invoke receives a SecureDatabaseHelper that is only null-checked. Success returns Unit; any
 * Exception inside the try, including an unset shareData or syncScheduler, is returned as a Kotlin
 * failure result rather than thrown.
 */
package unnamed;

import com.dalmetix.android.sync.CreateShareService;
import com.dalmetix.android.sync.model.SyncFlow;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.share.ShareNewData;
import com.dalmetix.android.ui.share.model.SharedItems;

import java.util.ArrayList;

import org.joda.time.DateTime;

public final class ShareCreationAction implements SingleArgFunction {
    public final String containerId;
    public final DateTime createdAt;
    public final String secret;
    public final CreateShareService shareService;

    public ShareCreationAction(String containerId, DateTime createdAt, String secret, CreateShareService shareService) {
        this.containerId = containerId;
        this.createdAt = createdAt;
        this.secret = secret;
        this.shareService = shareService;
    }

    @Override
    public final Object invoke(Object obj) {
        Object a;
        String containerId = this.containerId;
        DateTime createdAt = this.createdAt;
        String secret = this.secret;
        CreateShareService this$0 = this.shareService;
        SecureDatabaseHelper it = (SecureDatabaseHelper) obj;
        ShareNewData initialData = CreateShareService.shareData;
        // A null argument throws here, outside the try, so it is not converted into a failure
        // result.
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            ShareSyncManager shareSyncManager = new ShareSyncManager();
            ShareNewData data = CreateShareService.shareData;
            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            SharedItems sharedItems = data.sharedItems;
            ArrayList secureItems = data.secureItems;
            Profile profile = data.profile;
            Intrinsics.checkNotNullExpressionValue(profile, "getProfile(...)");
            // The static data is read again for recipients and folders and must still be set at
            // this point.
            ShareNewData currentData = CreateShareService.shareData;
            if (currentData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            shareSyncManager.createShare(containerId, createdAt, sharedItems, currentData.recipients, profile, currentData.folders, secureItems, secret);
            SyncScheduler syncScheduler = this$0.syncScheduler;
            if (syncScheduler != null) {
                // Sync starts only after createShare returns normally, so a failed creation never
                // schedules one.
                syncScheduler.startSync(SyncFlow.BACKGROUND);
                a = kotlin.Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("syncScheduler");
                throw null;
            }
        } catch (Exception e) {
            // The caller must inspect the returned value to tell a failure from Unit.
            a = kotlin.ResultKt.createFailure(e);
        }
        return a;
    }
}
