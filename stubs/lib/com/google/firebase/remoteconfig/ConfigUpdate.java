/*
 * Stands in for Firebase Remote Config's ConfigUpdate (com.google.firebase:firebase-config): the keys
 * a config update changed. See FirebaseRemoteConfig in this package.
 */
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
