/*
 * Stands in for Firebase Remote Config's ConfigUpdateListenerRegistration
 * (com.google.firebase:firebase-config). See FirebaseRemoteConfig in this package.
 */
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    /** Takes the listener off, so that it is told of no more updates. */
    void remove();
}
