/*
 * Sends a debounced click on the sign-up email screen to one of two activity methods, chosen by
 * the action code fixed at construction.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.auth.activity.SignUpEmailActivity;

/**
 * Click handler of the sign-up email screen: 0 next, 1 back to sign in.
 */
public final class SignUpEmailClickListener extends DebouncedClickListener {
    public final int action;
    public final SignUpEmailActivity activity;

    public SignUpEmailClickListener(SignUpEmailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Any code other than 0, not only 1, falls to onClickSignIn.
        switch (this.action) {
            case 0:
                this.activity.onClickButtonNext();
                return;
            default:
                this.activity.onClickSignIn();
                return;
        }
    }
}
