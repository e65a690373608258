package unnamed;

import android.widget.ScrollView;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.auth.fragment.SignInFragment;

/**
 * Runnables the sign-in screen posts to its views: 0 scrolls the form to its end once laid out,
 * 1 marks the password as not matching the email.
 */
public final class SignInUiAction implements Runnable {
    public final SignInFragment fragment;
    public final int action;

    public SignInUiAction(SignInFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void run() {
        SignInFragment fragment = this.fragment;
        // The post may run after the fragment has been removed.
        if (!fragment.isAdded() || fragment.binding == null) {
            return;
        }
        switch (this.action) {
            case 0:
                ScrollView scrollView = fragment.binding.scrollView;
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                scrollView.clearFocus();
                return;
            default:
                fragment.binding.password.requestFocus();
                fragment.binding.password.setError(fragment.getString(R.string.EmailNotMatchPassword));
                return;
        }
    }
}
