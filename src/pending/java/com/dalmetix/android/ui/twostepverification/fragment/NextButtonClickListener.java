package com.dalmetix.android.ui.twostepverification.fragment;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import unnamed.Intrinsics;
import unnamed.TwoStepVerificationBackupSecurityCodeFragment;
import unnamed.un0;

/**
 * Starts the security code fragment's next step in a coroutine when the button is tapped.
 */
public final class NextButtonClickListener implements View.OnClickListener {

    public final TwoStepVerificationBackupSecurityCodeFragment fragment;

    @Override
    public final void onClick(View view) {
        TwoStepVerificationBackupSecurityCodeFragment twoStepVerificationBackupSecurityCodeFragment = fragment;
        // This scope belongs to the fragment's view, so the coroutine is cancelled when the view
        // is destroyed. getViewLifecycleOwner throws if no view exists yet.
        LifecycleOwner viewLifecycleOwner = twoStepVerificationBackupSecurityCodeFragment.getViewLifecycleOwner();
        Intrinsics.n(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Each tap launches another coroutine.
        un0.V(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new TwoStepVerificationBackupSecurityCodeFragment$onClickButtonNext$1(twoStepVerificationBackupSecurityCodeFragment, null), 3);
    }

    public NextButtonClickListener(TwoStepVerificationBackupSecurityCodeFragment fragment) {
        this.fragment = fragment;
    }
}
