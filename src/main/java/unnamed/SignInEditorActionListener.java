/*
 * Turns editor actions on the password field into a press of the sign-in button, so keyboard and
 * button share one sign-in path.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalmetix.android.ui.auth.fragment.SignInFragment;

/**
 * The keyboard's Go action, or a hardware Enter, on the password field signs in.
 */
public final class SignInEditorActionListener implements TextView.OnEditorActionListener {
    public final SignInFragment fragment;
    public final int action;

    public SignInEditorActionListener(SignInFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the key-down of Enter counts, so the matching key-up cannot click a second time.
        // event is null for soft-keyboard actions that are not a key event.
        boolean enter = event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (actionId == EditorInfo.IME_ACTION_GO || enter) {
            fragment.binding.signInButton.callOnClick();
            // Returning true consumes the action. Other actions return false, so the default
            // editor handling still runs.
            return true;
        }
        return false;
    }
}
