/*
 * Hosts ChangeMasterPasswordFragment for one Flow and closes itself when the fragment's work ends.
 * Callers pass the flow, and optionally a new password, as intent extras, and
 * createContentFragment reads them back. The EventBus handlers finish the activity on a changed,
 * confirmed or correctly entered master password. Back presses are swallowed while the fragment
 * reports itself locked.
 */
package com.dalmetix.android.ui.changemasterpassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.event.CorrectMasterPasswordEnteredEvent;
import com.dalmetix.android.sync.event.error.EnterMasterPasswordEvent;
import com.dalmetix.android.ui.changemasterpassword.event.MasterPasswordChangedEvent;
import com.dalmetix.android.ui.changemasterpassword.event.MasterPasswordConfirmedToCreateAccountEvent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusWrapper;
import org.greenrobot.eventbus.Subscribe;

public class ChangeMasterPasswordActivity extends ToolbarWrappedFragmentActivity {

    /**
     * Both extras are read back in createContentFragment; start passes null here when no password
     * is known.
     */
    public static void startWithNewPassword(Context context, Flow flow, String newPassword) {
        Intent intent = new Intent(context, ChangeMasterPasswordActivity.class);
        intent.putExtra("EXTRA_FLOW", flow);
        intent.putExtra("EXTRA_NEW_PASSWORD", newPassword);
        context.startActivity(intent);
    }

    public static void start(Context context, Flow flow) {
        startWithNewPassword(context, flow, null);
    }

    /**
     * Treats the current content fragment as a ChangeMasterPasswordFragment; with no fragment yet,
     * back is allowed.
     */
    public final boolean isBackBlocked() {
        ChangeMasterPasswordFragment fragment = (ChangeMasterPasswordFragment) findCurrentFragment();
        return fragment != null && fragment.isLocked();
    }

    @Override
    public void onBackPressed() {
        if (!isBackBlocked()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops any CorrectMasterPasswordEnteredEvent still held as sticky, so a leftover from an
        // earlier entry is not handed to sticky subscribers during this session.
        EventBusWrapper.getInstance().removeStickyEvent(CorrectMasterPasswordEnteredEvent.class);
    }

    @Override
    @Nullable
    public Fragment createContentFragment() {
        Flow flow = (Flow) getActivityIntent().getSerializableExtra("EXTRA_FLOW");
        // Without a flow there is nothing to show, so the activity finishes and returns an empty
        // Fragment as a placeholder.
        if (flow == null) {
            finish();
            return new Fragment();
        }

        return ChangeMasterPasswordFragment.newInstanceWithPassword(flow, getActivityIntent().getStringExtra("EXTRA_NEW_PASSWORD"));
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(MasterPasswordChangedEvent event) {
        // Priority 100 puts this ahead of default-priority subscribers, and the event is cancelled
        // here so the bus does not pass it on before the screen closes.
        EventBusWrapper.getInstance().cancelEventDelivery(event);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MasterPasswordConfirmedToCreateAccountEvent event) {
        finish();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(CorrectMasterPasswordEnteredEvent event) {
        // The correct password settles the pending sticky EnterMasterPasswordEvent, so that event
        // is removed before closing.
        EventBusWrapper.getInstance().removeStickyEvent(EnterMasterPasswordEvent.class);
        finish();
    }

    /**
     * Chosen by the caller; ChangeMasterPasswordFragment maps each value to its starting step and
     * to whether back is blocked.
     */
    public enum Flow {

        CHANGE_MASTER_PASSWORD,

        CHANGE_MASTER_PASSWORD_NO_MP_CONFIRMATION,

        FORCE_CHANGE_MASTER_PASSWORD,

        MASTER_PASSWORD_CHANGED,

        FORCE_CHANGE_MASTER_PASSWORD_NO_MP_CONFIRMATION,

        ACCOUNT_RESET_OR_CREATED_ON_PORTAL

    }

}
