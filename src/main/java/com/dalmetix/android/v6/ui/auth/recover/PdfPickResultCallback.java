/*
 * Receives the Uri from an activity result and either hands it to the activity's readPdf or, when
 * the Uri is null, records a failure in the recovery view model. On that null path the account
 * step is copied with its recovery code emptied. The getting-recovery-code state is replaced with
 * a false flag and the RecoveryCodeNotFound message, while the recovering state is carried over
 * unchanged.
 */
package com.dalmetix.android.v6.ui.auth.recover;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.dalmetix.android.R;

import unnamed.GettingRecoveryCode;
import unnamed.Intrinsics;
import unnamed.RecoverAccountState;
import unnamed.RecoverAccountStep;

public final class PdfPickResultCallback implements ActivityResultCallback<Uri> {

    public final RecoverAccountActivity activity;

    public PdfPickResultCallback(RecoverAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        RecoverAccountActivity recoverAccountActivity = this.activity;
        if (uri == null) {
            RecoverAccountViewModel recoverAccountViewModel = recoverAccountActivity.viewModel;
            // viewModel is read from the activity when the result arrives, so a result that comes
            // before it is assigned goes to throwUninitializedPropertyAccessException instead of
            // updating state.
            if (recoverAccountViewModel != null) {
                Context applicationContext = recoverAccountActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                RecoverAccountState state = recoverAccountViewModel.getState();
                RecoverAccountStep recoverAccountStep = recoverAccountViewModel.getState().getAccount();
                // Stays null when the state has no account step, and the new state then has none
                // either.
                RecoverAccountStep recoverAccountStep2 = null;
                if (recoverAccountStep != null) {
                    // Only the second argument, the recovery code, is cleared.
                    RecoverAccountStep s = recoverAccountStep;
                    recoverAccountStep2 = s.copy(s.getEmail(), "", s.getPassword(), s.getConfirmPassword(), s.getPasswordVisible(), s.getConfirmPasswordVisible(),
                            s.getEmailError(), s.getRecoveryCodeError(), s.getPasswordError(), s.getConfirmPasswordError());
                }
                GettingRecoveryCode gettingRecoveryCode = recoverAccountViewModel.getState().getGettingRecoveryCode();
                // The message text is resolved through the application context.
                String string = applicationContext.getString(R.string.RecoveryCodeNotFound);
                gettingRecoveryCode.getClass();
                recoverAccountViewModel.setState(state.copy(recoverAccountStep2, new GettingRecoveryCode(false, string), state.getRecoveringState()));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        recoverAccountActivity.readPdf(uri);
    }
}
