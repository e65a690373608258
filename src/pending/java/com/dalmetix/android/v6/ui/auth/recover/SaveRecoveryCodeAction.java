package com.dalmetix.android.v6.ui.auth.recover;

import androidx.lifecycle.LifecycleOwnerKt;

import unnamed.CoroutineBuilders;
import unnamed.ThrowingSupplier;
import unnamed.Unit;

/**
 * Starts saving the given recovery code and returns at once. The save runs in the activity's
 * lifecycle scope and stops if the activity is destroyed.
 */
public final class SaveRecoveryCodeAction implements ThrowingSupplier {

    public final RecoverAccountActivity activity;
    public final String recoveryCode;

    public SaveRecoveryCodeAction(RecoverAccountActivity recoverAccountActivity, String str) {
        this.activity = recoverAccountActivity;
        this.recoveryCode = str;
    }

    @Override
    public final Object invoke() {
        int i = RecoverAccountActivity.$stable;
        RecoverAccountActivity recoverAccountActivity = this.activity;
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(recoverAccountActivity), null, null, new RecoverAccountActivity$SaveButton$1$1$1(recoverAccountActivity, this.recoveryCode, null), 3);
        return Unit.INSTANCE;
    }
}
