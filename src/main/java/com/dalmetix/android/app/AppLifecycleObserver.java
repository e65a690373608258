/*
 * Switches sync work and remote-config listening as the app moves between foreground and
 * background, reading every collaborator from the App it was built with. On start it clears the
 * scheduler's cancel-after-next-background-sync flag, calls scheduleNextSync(300) and cancels the
 * unique "v6_sync" work. On stop it sets that flag and, when a database key is in memory and the
 * stored user has a token, enqueues periodic V6BackgroundSync work under the same name. On resume
 * it starts true time if needed and registers a remote-config update listener, and on pause it
 * removes that listener.
 */
package com.dalmetix.android.app;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.v6.model.UserV6;
import com.dalmetix.android.v6.sync.V6BackgroundSync;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.AuthV6Store;
import unnamed.ConfigUpdateHandler;
import unnamed.Logger2;
import unnamed.NullChecks;
import unnamed.RemoteConfigManager;
import unnamed.SyncScheduler;

public final class AppLifecycleObserver implements LifecycleEventObserver {
    public final App app;

    public AppLifecycleObserver(App app) {
        this.app = app;
    }

    @Override  // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        App instance = App.instance;
        NullChecks.checkParameter(event, "event");
        switch (event) {
            case ON_START:
                Logger2.log("appStarted");
                SyncScheduler syncScheduler = this.app.syncScheduler;
                if (syncScheduler != null) {
                    syncScheduler.setCancelAfterNextBgSync(false);
                    SyncScheduler syncScheduler2 = this.app.syncScheduler;
                    if (syncScheduler2 != null) {
                        // Once the foreground scheduler is running, any pending periodic
                        // background sync is cancelled; the name must match the one used when
                        // enqueuing on stop.
                        syncScheduler2.scheduleNextSync(300);
                        Logger2.log("cancel V6BackgroundSync");
                        WorkManager.Companion.getInstance(this.app).cancelUniqueWork("v6_sync");
                        return;
                    }
                    NullChecks.throwUninitialized("syncScheduler");
                    // throw null ends the branch with an exception even if the call before it
                    // returns, so control never falls into the next case.
                    throw null;
                }
                NullChecks.throwUninitialized("syncScheduler");
                throw null;
            case ON_RESUME:
                // True time is set up only once, on the first resume that finds no clock, and only
                // after the IO dispatcher is confirmed set.
                if (this.app.trueTimeClock == null) {
                    App app2 = this.app;
                    CoroutineDispatcher ioDispatcher = app2.ioDispatcher;
                    if (ioDispatcher != null) {
                        app2.initTrueTime();
                    } else {
                        NullChecks.throwUninitialized("ioDispatcher");
                        throw null;
                    }
                }
                RemoteConfigManager remoteConfig = this.app.remoteConfig;
                if (remoteConfig != null) {
                    FirebaseRemoteConfig configSource = remoteConfig.configSource;
                    if (configSource != null) {
                        Logger2.log("RemoteConfig listen");
                        // The new registration overwrites whatever was stored before; ON_PAUSE
                        // removes the one kept here. With no config source, nothing is registered
                        // and the event still ends normally.
                        remoteConfig.updateSubscription = configSource.addOnConfigUpdateListener(new ConfigUpdateHandler(configSource, remoteConfig, 2));
                    }
                    return;
                } else {
                    NullChecks.throwUninitialized("remoteConfig");
                    throw null;
                }
            case ON_STOP:
                Logger2.log("appStopped");
                SyncScheduler syncScheduler3 = this.app.syncScheduler;
                if (syncScheduler3 != null) {
                    syncScheduler3.setCancelAfterNextBgSync(true);
                    // Background work is enqueued only with a database key in memory and a user
                    // token; otherwise stopping just sets the flag.
                    if (MemoryStore.INSTANCE.DATABASE_KEY != null) {
                        AuthV6Store authV6Store = this.app.authV6Store;
                        if (authV6Store != null) {
                            UserV6 e = authV6Store.getUser();
                            if ((e != null ? e.getToken() : null) != null) {
                                Logger2.log("enqueue V6BackgroundSync");
                                Constraints.Builder builder = new Constraints.Builder();
                                builder.setRequiredNetworkType(NetworkType.CONNECTED);
                                builder.setRequiresBatteryNotLow(true);
                                // setRequiresDeviceIdle exists only from API 23, so older devices
                                // get the network and battery constraints alone.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    builder.setRequiresDeviceIdle(true);
                                }
                                // Repeats every 2 hours with a 1-hour flex window, so each run may
                                // fall anywhere in the last hour of its interval.
                                PeriodicWorkRequest build = new PeriodicWorkRequest.Builder(V6BackgroundSync.class, 2L, TimeUnit.HOURS, 1L, TimeUnit.HOURS).setConstraints(builder.build()).build();
                                WorkManager.Companion companion = WorkManager.Companion;
                                App app3 = this.app;
                                // CANCEL_AND_REENQUEUE replaces any existing "v6_sync" work on
                                // every stop, restarting its period from now.
                                companion.getInstance(app3).enqueueUniquePeriodicWork("v6_sync", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, build);
                                return;
                            }
                            return;
                        }
                        NullChecks.throwUninitialized("authV6Store");
                        throw null;
                    }
                    return;
                }
                NullChecks.throwUninitialized("syncScheduler");
                throw null;
            case ON_PAUSE:
                RemoteConfigManager remoteConfig2 = this.app.remoteConfig;
                if (remoteConfig2 != null) {
                    Logger2.log("RemoteConfig stopListening");
                    ConfigUpdateListenerRegistration updateSubscription = remoteConfig2.updateSubscription;
                    if (updateSubscription != null) {
                        // The field still holds the removed registration until the next resume
                        // overwrites it.
                        updateSubscription.remove();
                    }
                    return;
                } else {
                    NullChecks.throwUninitialized("remoteConfig");
                    throw null;
                }
            default:
                // ON_CREATE, ON_DESTROY and other events need no action here.
                return;
        }
    }
}
