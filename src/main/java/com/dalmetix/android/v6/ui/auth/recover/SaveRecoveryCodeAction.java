/*
 * Captures the activity and a recovery code. Each time invoke runs, it passes that code to the
 * activity's save method and returns Unit to fit the ThrowingSupplier shape.
 */
package com.dalmetix.android.v6.ui.auth.recover;

import unnamed.ThrowingSupplier;
import kotlin.Unit;

public final class SaveRecoveryCodeAction implements ThrowingSupplier {

    public final RecoverAccountActivity activity;
    public final String recoveryCode;

    public SaveRecoveryCodeAction(RecoverAccountActivity recoverAccountActivity, String str) {
        this.activity = recoverAccountActivity;
        this.recoveryCode = str;
    }

    @Override
    public final Object invoke() {
        this.activity.save(this.recoveryCode);
        return Unit.INSTANCE;
    }
}
