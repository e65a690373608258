/*
 * Hosts the V6 emergency-edit screen. It copies the container account id from the launching intent
 * into the fragment's arguments, and closes itself as soon as an EmergencyChangedEvent arrives.
 * The base class asks for the content fragment through createContentFragment, so the intent extra
 * must be present when the activity is created.
 */
package com.dalmetix.android.v6.ui.sharing.activity;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent;
import com.dalmetix.android.v6.ui.emergency.edit.EmergencyEditFragmentV6;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

@StabilityInferred(parameters = 1)
public final class EmergencyEditActivityV6 extends ToolbarWrappedFragmentActivity {
    /**
     * Delivered on the main thread at priority 100, so this subscriber receives the event before
     * lower-priority subscribers in the same thread mode and can call finish() safely.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public final void onEvent(EmergencyChangedEvent event) {
        Intrinsics.o(event, "event");
        finish();
    }

    @Override // com.dalmetix.android.activity.ToolbarWrappedFragmentActivity
    public final Fragment createContentFragment() {
        String stringExtra = getIntent().getStringExtra("extra_container_account_id");
        Intrinsics.l(stringExtra);
        EmergencyEditFragmentV6 emergencyEditFragment = new EmergencyEditFragmentV6();
        Bundle bundle = new Bundle();
        // The value is stored under a different key than it arrived with: the fragment reads
        // "arg_container_account_id", not the intent's "extra_container_account_id".
        bundle.putString("arg_container_account_id", stringExtra);
        emergencyEditFragment.setArguments(bundle);
        return emergencyEditFragment;
    }
}
