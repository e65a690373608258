/*
 * Stands in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig
 * (com.google.firebase:firebase-config), a cloud service that needs an initialized FirebaseApp and
 * Google's servers. There is no server here: a fetch brings nothing, so nothing is activated (the
 * tasks complete with false) and no config update ever reaches the listeners.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Taken as set: with no fetch there is no fetch interval to keep to. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Nothing is fetched, so there is nothing to activate. */
    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    /** False: no fetched config waits to be activated. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** Nothing was fetched and no defaults were set, so every key has Remote Config's static default for a boolean, false. */
    public boolean getBoolean(String key) {
        return false;
    }

    /** With no server no update ever comes, so the listener is not kept and has nothing to be taken off. */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        return () -> { };
    }
}
