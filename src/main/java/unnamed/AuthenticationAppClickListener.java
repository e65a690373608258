/*
 * One listener class serves both buttons of the step. action picks the fragment method, and any
 * value other than 0 copies. DebouncedClickListener delivers each click through onDebouncedClick.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.twostepverification.fragment.TwoStepVerificationAuthenticationAppFragment;

/**
 * The authenticator-app step's buttons: 0 next, 1 copy the secret key.
 */
public final class AuthenticationAppClickListener extends DebouncedClickListener {
    public final TwoStepVerificationAuthenticationAppFragment fragment;
    public final int action;

    public AuthenticationAppClickListener(TwoStepVerificationAuthenticationAppFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (this.action == 0) {
            this.fragment.onClickButtonNext();
        } else {
            this.fragment.onClickButtonCopy();
        }
    }
}
