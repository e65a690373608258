/*
 * Receives BiometricPrompt results for one FingerprintFragment and reacts by changing that
 * fragment's views and posting on its eventBus. Error and failure both make visible again the
 * unlock button that showBiometricPrompt hid. When the fragment's autofill flag is set, they also
 * post UseMasterPasswordEvent. Success puts the fragment into its progress state and posts
 * AuthSuccessEvent.
 */
package com.dalmetix.android.ui.auth.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.dalmetix.android.ui.auth.event.UseMasterPasswordEvent;

import unnamed.AppLog;
import unnamed.AuthSuccessEvent;

public final class FingerprintAuthCallback extends BiometricPrompt.AuthenticationCallback {

    public final FingerprintFragment fragment;

    public FingerprintAuthCallback(FingerprintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        fragment.unlockButton.setVisibility(View.VISIBLE);
        if (fragment.autofill) {
            fragment.eventBus.post(new UseMasterPasswordEvent());
        }
        // Only the error path logs, and it records the numeric code together with the message from
        // the library.
        AppLog.log("errorCode: %s, errString: %s", errorCode, errString);
    }

    @Override
    public final void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        fragment.unlockButton.setVisibility(View.VISIBLE);
        if (fragment.autofill) {
            fragment.eventBus.post(new UseMasterPasswordEvent());
        }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        fragment.updateViewsVisibility(true);
        fragment.eventBus.post(new AuthSuccessEvent());
    }

}
