/*
 * Stands in for Firebase Remote Config's FirebaseRemoteConfigSettings
 * (com.google.firebase:firebase-config); see FirebaseRemoteConfig in this package.
 */
package com.google.firebase.remoteconfig;

/**
 * Keeps the builder's minimum fetch interval, 12 hours unless set; nothing here reads it back.
 */
public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        /** Firebase's default: 12 hours. */
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
