package com.dalmetix.android.store;

import androidx.annotation.NonNull;

import unnamed.TextHelper;
import unnamed.AppLog;

public enum MemoryStore {
    INSTANCE;

    public volatile String INSTALLATION_UUID;
    public volatile String DEVICE_UUID;
    // Signed-in email, or the local default; also the fallback for the current profile id
    @NonNull
    public volatile String EMAIL = "defaults@local.install";
    public volatile String DATABASE_KEY;
    public volatile String PASSWORD;
    private volatile String currentProfileId;

    public void clearDeviceInfo() {
        AppLog.info("Clear INSTALLATION_UUID");
        INSTALLATION_UUID = null;
    }

    public void clearAuth() {
        // PASSWORD is cleared too. EMAIL goes back to the local default rather than null, keeping
        // it non-null.
        AppLog.info("Clear EMAIL, DATABASE_KEY, DEVICE_UUID");
        EMAIL = "defaults@local.install";
        DATABASE_KEY = null;
        PASSWORD = null;
        DEVICE_UUID = null;
    }

    @NonNull
    public String getCurrentProfileId() {
        // A missing or empty id falls back to EMAIL and is stored, so later EMAIL changes or
        // clearAuth do not change it.
        if (TextHelper.isEmpty(currentProfileId)) {
            currentProfileId = EMAIL;
        }

        return currentProfileId;
    }

    public void setCurrentProfileId(String profileId) {
        currentProfileId = profileId;
    }
}
