/*
 * Stands in for Firebase Remote Config's FirebaseRemoteConfigException
 * (com.google.firebase:firebase-config), on play-services-basement's FirebaseException.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }
}
