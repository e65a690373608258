/*
 * Handles the recovery popup menu. The fingerprint item opens a BiometricPrompt. Only a successful
 * match puts the email, and the value the fragment's sessionManager returns for it, into
 * MemoryStore, then opens the change-password flow that skips confirming the old password. Any
 * other item opens account recovery with the stored email and password.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.dalmetix.android.R;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.auth.fragment.SignInFragment;
import com.dalmetix.android.ui.changemasterpassword.ChangeMasterPasswordActivity;
import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity;

/**
 * The "forgot password" menu shown when fingerprint unlock is on: recover with the fingerprint
 * (the stored database key, then a new master password without the old one), or recover the
 * account with its recovery code.
 */
public final class SignInRecoverMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SignInFragment fragment;
    public final String email;
    public final String password;

    public SignInRecoverMenuListener(SignInFragment fragment, String email, String password) {
        this.fragment = fragment;
        this.email = email;
        this.password = password;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Any id other than the fingerprint item falls to account recovery.
        if (item.getItemId() == R.id.menu_fr_si_recover_with_fingerprint) {
            promptFingerprint();
        } else {
            RecoverAccountActivity.start(fragment.requireContext(), email, password);
        }
        // Every item click is reported as handled.
        return true;
    }

    private void promptFingerprint() {
        // Callbacks run on the main executor, so the MemoryStore writes and the activity start
        // happen on the main thread.
        BiometricPrompt prompt = new BiometricPrompt(fragment, ContextCompat.getMainExecutor(fragment.requireContext()),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        // Errors, including the user cancelling, are only logged, and the sign-in
                        // screen stays as it is.
                        Logger2.log("errorCode: " + errorCode + ", errString: " + errString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        // Both values are set before the activity starts, so it can read them from
                        // MemoryStore when it opens.
                        MemoryStore.INSTANCE.EMAIL = email;
                        MemoryStore.INSTANCE.DATABASE_KEY = fragment.sessionManager.get(email);
                        ChangeMasterPasswordActivity.start(fragment.getContext(),
                                ChangeMasterPasswordActivity.Flow.CHANGE_MASTER_PASSWORD_NO_MP_CONFIRMATION);
                    }
                });
        // The negative button text is required, because PromptInfo.Builder.build rejects a prompt
        // that has none and does not allow the device credential.
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(fragment.getString(R.string.UnlockDalmeTix))
                .setNegativeButtonText(fragment.getString(R.string.Cancel))
                .build());
    }
}
