/*
 * Receives a permission request result as a Boolean and calls onNotificationPermissionGranted only
 * when it is true; a denial does nothing.
 */
package com.dalmetix.android.ui.main;

import androidx.activity.result.ActivityResultCallback;


public final class NotificationPermissionCallback implements ActivityResultCallback {
    public final MainActivity activity;

    public NotificationPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {
        if ((Boolean) o) {
            activity.onNotificationPermissionGranted();
        }
    }
}
