/*
 * Hosts SetupProgressFragment as the content of a screen with no title, sized to its content when
 * shown in dialog mode. It closes itself when the event bus delivers either an up-navigation event
 * or a setup-completed event on the main thread.
 */
package com.dalmetix.android.ui.setupprogress;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.WrappedFragmentActivity;
import com.dalmetix.android.event.UpNavigationEvent;
import com.dalmetix.android.ui.setupprogress.event.SetupProgressCompleted;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class SetupProgressActivity extends WrappedFragmentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is attached, so this call comes
        // before super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (isDialogMode()) {
            getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpNavigationEvent event) {
        finish();
    }

    @Override
    public final Fragment createContentFragment() {
        return new SetupProgressFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetupProgressCompleted event) {
        finish();
    }
}
