/*
 * Hosts UpgradeFragment as the content of the app's wrapped fragment activity, with no title bar.
 * In dialog mode the window is sized to its content. The activity closes itself when a sticky
 * FinishUpdateEvent arrives on the main thread.
 */
package com.dalmetix.android.ui.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.WrappedFragmentActivity;
import com.dalmetix.android.ui.billing.event.FinishUpdateEvent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpgradeActivity extends WrappedFragmentActivity {
    public static final int DEFAULT_RESULT_CODE = 0;

    /** Opens the upgrade screen; from a context that is no activity it starts a new task. */
    public static void start(Context context) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, because window features must be requested before any
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        if (isDialogMode()) {
            getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FinishUpdateEvent event) {
        // The sticky event is removed after finishing, so a later UpgradeActivity does not receive
        // it when it registers and close at once.
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public final Fragment createContentFragment() {
        return new UpgradeFragment();
    }
}
