/*
 * Foreground service that runs a share-creation action off the main thread. onCreate pulls the
 * scheduler, notifier and event bus from the app component and goes foreground with an
 * indeterminate progress notification. onStartCommand reads the share id, expiration date and name
 * from the intent and builds a ShareCreationAction. It runs that action on an io scheduler once
 * the database helper is available, and delivers the result on the main thread to a subscriber
 * holding this service. It shares SyncService's static running flag, which it sets on start and
 * clears on destroy.
 */
package com.dalmetix.android.sync;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.app.NotificationCompat;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.notification.Notifier;
import com.dalmetix.android.ui.share.ShareNewData;

import java.io.Serializable;

import org.joda.time.DateTime;

import unnamed.ApiCompat;
import unnamed.AppServiceLocator;
import unnamed.AppComponentProvider;
import unnamed.AppEventBus;
import unnamed.DatabaseHelper;
import unnamed.Logger2;
import unnamed.MultiTypeSubscriber;
import unnamed.NullChecks;
import unnamed.ApiClient;
import io.reactivex.Maybe;
import unnamed.ShareCreationAction;
import unnamed.SyncScheduler;
import unnamed.TaskFunction;
import unnamed.UiSchedulers;
import unnamed.WorkerSchedulers;

@StabilityInferred(parameters = 0)
public final class CreateShareService extends Service {

    public static ShareNewData shareData;

    public SyncScheduler syncScheduler;

    public Notifier notifications;

    public AppEventBus shareHandler;

    @Override
    public final IBinder onBind(Intent intent) {
        Logger2.log("CreateShareService onBind");
        return new Binder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        App app = App.instance;
        AppServiceLocator appComponent = AppComponentProvider.getAppComponent();
        ApiClient dalmeTixApi = (ApiClient) appComponent.dalmeTixApi.get();
        this.syncScheduler = (SyncScheduler) appComponent.syncScheduler.get();
        this.notifications = appComponent.getNotifier();
        this.shareHandler = (AppEventBus) appComponent.eventBus.get();
        Logger2.log("CreateShareService onCreate");
        Notifier notifications = this.notifications;
        if (notifications == null) {
            NullChecks.throwUninitializedPropertyAccessException("notifications");
            throw null;
        }
        NotificationCompat.Builder builder = notifications.createBuilder();
        builder.setContentTitle(notifications.context.getString(R.string.SavingData));
        // With the indeterminate flag set, the bar animates and the max of 100 and progress of 0
        // are not shown.
        builder.setProgress(100, 0, true);
        Notification notification = builder.build();
        NullChecks.checkNotNullExpressionValue(notification, "build(...)");
        // Uses id 21, the same id SyncService uses for its progress notification, so within the
        // app one notification replaces the other.
        this.startForeground(21, notification);
    }

    @Override
    public final void onDestroy() {
        Logger2.log("CreateShareService onDestroy");
        // Writes SyncService's static flag, so destroying this service reports no sync running
        // even if SyncService is still alive.
        SyncService.running = false;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.log("CreateShareService onStartCommand");
        // A null intent arrives when the system restarts this sticky service; with no share data,
        // the service stops at once.
        if (intent == null) {
            this.stopSelf();
            return START_NOT_STICKY;
        }
        // Marks sync as running while the share is being created.
        SyncService.running = true;
        String shareId = intent.getStringExtra("INTENT_SHARE_ID");
        Serializable serializable;
        // From API 33 a typed helper reads the extra; older versions use the untyped call and drop
        // anything that is not a DateTime. Either way, expirationDate may be null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = ApiCompat.getExpirationDateExtra(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("INTENT_EXPIRATION_DATE");
            serializable = serializableExtra instanceof DateTime ? serializableExtra : null;
        }
        DateTime expirationDate = (DateTime) serializable;
        String shareName = intent.getStringExtra("INTENT_NAME");
        Maybe helperTask = DatabaseHelper.getAsync();
        ShareCreationAction action = new ShareCreationAction(shareName, expirationDate, shareId, this);
        // The helper task supplies the database, the action is mapped over it on the io scheduler,
        // and the subscriber receives the outcome on the main thread.
        helperTask.map(new TaskFunction(action, 15)).subscribeOn(WorkerSchedulers.io).observeOn(UiSchedulers.mainThread()).toFlowable().subscribe(new MultiTypeSubscriber(this));
        // Returns 1 (START_STICKY), so a restart after the process is killed comes back with a
        // null intent, which the check above handles.
        return 1;
    }
}
