/*
 * Hosts the setup progress fragment in a single-fragment activity with no title bar that wraps its
 * window in dialog mode. It finishes on a setup-completed event or an up-navigation event from
 * EventBus.
 */
package com.dalmetix.android.v6.ui.setup_progress;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.WrappedFragmentActivity;
import com.dalmetix.android.event.UpNavigationEvent;
import com.dalmetix.android.ui.setupprogress.event.SetupProgressCompleted;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@StabilityInferred(parameters = 0)
public final class SetupProgressActivityV6 extends WrappedFragmentActivity {
    @Override
    public final Fragment createFragment() {
        return new SetupProgressFragment();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before super.onCreate adds
        // content.
        supportRequestWindowFeature(1);
        super.onCreate(bundle);
        // Shown as a dialog: size the window to its content
        if (isDialogMode()) {
            getWindow().setLayout(-2, -2);
        }
    }

    /**
     * Delivered on the main thread, where finish() must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(SetupProgressCompleted setupProgressCompleted) {
        finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpNavigationEvent upNavigationEvent) {
        finish();
    }
}
