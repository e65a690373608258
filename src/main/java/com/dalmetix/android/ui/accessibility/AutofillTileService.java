/*
 * Quick Settings tile that triggers accessibility autofill. onCreate takes a notifier and an event
 * bus from the app's service locator. A tap closes the system dialogs and then acts on
 * PBAccessibilityService.isRunning: if the service is running, it posts a TileAutofillEvent on the
 * bus; if not, it schedules an ActionRunnable on the main thread 500 ms later. Each time the tile
 * becomes visible, its state is refreshed from the same flag.
 */
package com.dalmetix.android.ui.accessibility;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.service.quicksettings.TileService;

import androidx.annotation.RequiresApi;
import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.app.App;
import com.dalmetix.android.notification.Notifier;

import unnamed.ActionRunnable;
import unnamed.AppComponentHolder;
import unnamed.AppServiceLocator;
import unnamed.EventBus;
import unnamed.Intrinsics;
import unnamed.Logger;

/**
 * TileService exists only from API level 24, so the whole class is limited to that level.
 */
@RequiresApi(24)
@StabilityInferred(
        parameters = 0
)
public final class AutofillTileService extends TileService {
    
    public Notifier notificationHelper;
    public EventBus eventBus;

    @Override
    public void onCreate() {
        Logger.info("AutofillTileService onCreate");
        super.onCreate();
        App app = App.instance;
        AppServiceLocator serviceLocator = AppComponentHolder.getServiceLocator();
        this.notificationHelper = serviceLocator.createNotificationManager();
        // The bus must be assigned here before onClick reaches its running branch, or that branch
        // throws.
        this.eventBus = (EventBus) serviceLocator.passwordHashLazy.get();
    }

    @Override
    public void onClick() {
        super.onClick();
        Logger.info("AutofillTileService: onClick");

        // Broadcasting CLOSE_SYSTEM_DIALOGS collapses the notification shade. Any exception is
        // only logged, so a refused broadcast never stops the rest of the tap handling.
        try {
            Intent notificationIntent = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            this.sendBroadcast(notificationIntent);
        } catch (Exception e) {
            Logger.error(e);
        }

        // When the accessibility service is not running, nothing is posted to the bus; the
        // runnable is deferred by 500 ms on the main looper.
        if (!PBAccessibilityService.isRunning) {
            (new Handler(Looper.getMainLooper())).postDelayed(new ActionRunnable(this, 8), 500L);
        } else {
            EventBus bus = this.eventBus;
            // A null bus means onCreate has not run. The helper throws
            // UninitializedPropertyAccessException, so throw null is never reached.
            if (bus == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bus");
                throw null;
            }

            bus.post(new TileAutofillEvent());
        }

    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        Logger.info("AutofillTileService: onStartListening");
        boolean isOn = PBAccessibilityService.isRunning;
        Logger.info("AutofillTileService: updateTileState: " + isOn);
        // Tile.STATE_ACTIVE is 2 and STATE_INACTIVE is 1, so a running service shows the tile as
        // on.
        this.getQsTile().setState(isOn ? 2 : 1);
        // setState alone does not change what is displayed; updateTile pushes the new state to the
        // system UI.
        this.getQsTile().updateTile();
    }

    @Override
    public void onStopListening() {
        super.onStopListening();
        Logger.info("AutofillTileService: onStopListening");
    }

    @Override
    public void onTileAdded() {
        super.onTileAdded();
        Logger.info("AutofillTileService: onTileAdded");
    }

    @Override
    public void onTileRemoved() {
        super.onTileRemoved();
        Logger.info("AutofillTileService: onTileRemoved");
    }
}
