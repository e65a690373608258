/*
 * Stands in for Firebase Remote Config's ConfigUpdateListener (com.google.firebase:firebase-config).
 * See FirebaseRemoteConfig in this package.
 */
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
