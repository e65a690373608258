/*
 * Forwards a debounced click to a fragment's handler, with action choosing both the fragment type
 * target is cast to and the method called. The constructor only stores the pair, so the fragment
 * passed must match the action or the cast fails on the click.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.share.ShareItemsFragment;
import com.dalmetix.android.ui.twostepverification.fragment.TwoStepVerificationBackupPhoneFragment;
import com.dalmetix.android.ui.twostepverification.fragment.TwoStepVerificationDoneFragment;
import com.dalmetix.android.ui.twostepverification.fragment.TwoStepVerificationMasterPasswordFragment;
import com.dalmetix.android.ui.twostepverification.fragment.TwoStepVerificationSecurityCodeFragment;
import com.dalmetix.android.ui.twostepverification.fragment.TwoStepVerificationStartFragment;

/**
 * Button clicks bound in fragment view bindings, by case: 16 the share items' action button, 20
 * to 24 the two-step verification wizard's buttons (backup phone next, done, master password
 * next, security code next, get started).
 */
public final class BindingClickListener extends DebouncedClickListener {
    public final Object target;
    public final int action;

    public BindingClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Each case casts target to its own fragment class; a mismatched pair throws
        // ClassCastException when clicked, not when the listener is built.
        switch (this.action) {
            case 16:
                ((ShareItemsFragment) this.target).onClickButtonAction();
                return;
            case 20:
                ((TwoStepVerificationBackupPhoneFragment) this.target).onClickButtonNext();
                return;
            case 21:
                ((TwoStepVerificationDoneFragment) this.target).onClickButtonDone();
                return;
            case 22:
                ((TwoStepVerificationMasterPasswordFragment) this.target).onClickButtonNext();
                return;
            case 23:
                ((TwoStepVerificationSecurityCodeFragment) this.target).onClickButtonNext();
                return;
            // Any action other than 16 and 20 to 23 lands here, so it is treated as the start
            // fragment's get-started button.
            default:
                ((TwoStepVerificationStartFragment) this.target).onClickButtonGetStarted();
                return;
        }
    }
}
