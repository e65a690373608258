/*
 * Shows the icon and colour chooser screen under a titled toolbar and, as a priority 100 main
 * thread subscriber, closes itself when a ChooseIconColorResultEvent is posted.
 */
package com.dalmetix.android.activity;

import android.os.Bundle;

import com.dalmetix.android.R;
import com.dalmetix.android.event.ChooseIconColorResultEvent;
import com.dalmetix.android.ui.auth.activity.AutoLockActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseIconColorActivity extends AutoLockActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, and setupToolbar must follow the layout
        // being set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_icon_color);
        setTitle(R.string.ChooseIconColor);
        setupToolbar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEvent(ChooseIconColorResultEvent event) {
        // The event is not cancelled here, so lower priority subscribers still receive the chosen
        // result.
        finish();
    }
}
