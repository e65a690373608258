package com.dalmetix.android.v6.ui.auth.recover;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dalmetix.android.R;

import unnamed.CoroutineBuilders;
import unnamed.GettingRecoveryCode;
import unnamed.Intrinsics;
import unnamed.RecoverAccountState;
import unnamed.RecoverAccountStep;

/**
 * Handles the Uri returned by the PDF pick in RecoverAccountActivity.
 */
public final class PdfPickResultCallback implements ActivityResultCallback {

    public final RecoverAccountActivity activity;

    public PdfPickResultCallback(RecoverAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        RecoverAccountActivity recoverAccountActivity = this.activity;
        // A null Uri means no file came back, so the state gets a not-found message and nothing is
        // read.
        if (uri == null) {
            RecoverAccountViewModel recoverAccountViewModel = recoverAccountActivity.viewModel;
            if (recoverAccountViewModel != null) {
                Context applicationContext = recoverAccountActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                RecoverAccountState state = recoverAccountViewModel.getState();
                RecoverAccountStep recoverAccountStep = recoverAccountViewModel.getState().step;
                RecoverAccountStep recoverAccountStep2 = null;
                if (recoverAccountStep != null) {
                    // Mask 1021 is 1023 minus 2. It leaves only the second argument, the empty
                    // string, taken from this call.
                    recoverAccountStep2 = RecoverAccountStep.copy(recoverAccountStep, null, "", null, null, false, false, null, null, null, null, 1021);
                }
                GettingRecoveryCode gettingRecoveryCode = recoverAccountViewModel.getState().gettingRecoveryCode;
                String string = applicationContext.getString(R.string.RecoveryCodeNotFound);
                // Throws NullPointerException if the current state has no gettingRecoveryCode.
                gettingRecoveryCode.getClass();
                recoverAccountViewModel.setState(RecoverAccountState.copy$default(state, recoverAccountStep2, new GettingRecoveryCode(false, string), null, 4));
                return;
            }
            // Reached only when viewModel is unset. This throws instead of dropping the result.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        int i = RecoverAccountActivity.$stable;
        // The file is processed in the activity's lifecycle scope, so that work is cancelled if
        // the activity is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(recoverAccountActivity), null, null, new RecoverAccountActivity$getPdfLauncher$1$1(recoverAccountActivity, uri, null), 3);
    }
}
