/*
 * Hosts the two-step verification wizard. start passes a back-blocked flag through the intent, and
 * createContentFragment copies it into the wizard fragment's arguments. onBackPressed then reads
 * the fragment's own backBlocked field, and the activity finishes when a
 * TwoStepVerificationWizardFinishEvent reaches it.
 */
package com.dalmetix.android.ui.twostepverification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.event.TwoStepVerificationWizardFinishEvent;

import org.greenrobot.eventbus.Subscribe;

import unnamed.TwoStepVerificationWizardFragment;

public class TwoStepVerificationActivity extends ToolbarWrappedFragmentActivity {

    public static final int REQUEST_NONE = 0;

    /** Opens the two-step verification wizard; with backBlocked the wizard can't be left with Back. */
    public static void start(Context context, boolean backBlocked) {
        Intent intent = new Intent(context, TwoStepVerificationActivity.class);
        intent.putExtra("EXTRA_BACK_BLOCKED", backBlocked);
        context.startActivity(intent);
    }

    // Back is ignored while the wizard blocks it and has no inner steps to pop.
    @Override
    public final void onBackPressed() {
        TwoStepVerificationWizardFragment fragment = (TwoStepVerificationWizardFragment) findCurrentFragment();
        // For example, a blocked wizard with one child entry has a count of 1, so super runs and
        // that step is popped. A blocked wizard with zero entries ignores Back.
        if (fragment == null || !fragment.backBlocked || fragment.getChildFragmentManager().getBackStackEntryCount() != 0) {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onEvent(TwoStepVerificationWizardFinishEvent event) {
        finish();
    }

    @Override
    public final Fragment createContentFragment() {
        // A missing extra reads as false, so a launch that bypasses start leaves Back enabled.
        boolean backBlocked = getActivityIntent().getBooleanExtra("EXTRA_BACK_BLOCKED", false);
        Fragment fragment = new TwoStepVerificationWizardFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("BUNDLE_BACK_BLOCKED", backBlocked);
        fragment.setArguments(arguments);
        return fragment;
    }
}
