/*
 * Callback that, when invoked, passes the fragment's view lifecycle scope and a new
 * RecoveryCodeFragment$GenerateKey$1$1$1 for the fragment to un0.V, then returns Unit.
 */
package com.dalmetix.android.v6.ui.settings.recovery;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;
import unnamed.Intrinsics;
import kotlin.Unit;
import unnamed.un0;

public final class GenerateKeyCallback implements Function0 {
    public final RecoveryCodeFragment fragment;

    public GenerateKeyCallback(RecoveryCodeFragment recoveryCodeFragment) {
        this.fragment = recoveryCodeFragment;
    }

    @Override
    public final Object invoke() {
        RecoveryCodeFragment recoveryCodeFragment = this.fragment;
        // Uses the view's lifecycle, not the fragment's, so this throws if called before the view
        // is created or after it is destroyed.
        LifecycleOwner viewLifecycleOwner = recoveryCodeFragment.getViewLifecycleOwner();
        Intrinsics.n(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        un0.V(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new RecoveryCodeFragment$GenerateKey$1$1$1(recoveryCodeFragment, null), 3);
        return Unit.a;
    }
}
