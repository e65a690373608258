/*
 * Hosts one step of the PIN change flow: the intent's "extra_step" extra picks the content
 * fragment, and the activity closes when a PinResultEvent arrives on the main thread.
 */
package com.dalmetix.android.activity;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.ui.settings.event.PinResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ChangePinFragments;

public class ChangePinActivity extends ToolbarWrappedFragmentActivity {
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEvent(PinResultEvent event) {
        finish();
    }

    @Override
    public final Fragment createContentFragment() {
        BaseBundle extras = this.getIntent().getExtras();
        // With no extras at all, or no "extra_step" key, the flow starts at step 1.
        int step = extras == null ? 1 : extras.getInt("extra_step", 1);
        return ChangePinFragments.createStep(step);
    }
}
