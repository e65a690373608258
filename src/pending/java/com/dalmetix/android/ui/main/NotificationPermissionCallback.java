package com.dalmetix.android.ui.main;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import unnamed.CoroutineBuilders;

public final class NotificationPermissionCallback implements ActivityResultCallback {
    public final MainActivity activity;

    public NotificationPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {
        // The result is the granted flag, and a denial does nothing. Work after a grant runs in
        // the activity's lifecycle scope, so it is cancelled with the activity.
        if ((Boolean) o) {
            CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new MainActivity$requestNotificationPermission$1$1(activity, null), 3);
        }
    }
}
