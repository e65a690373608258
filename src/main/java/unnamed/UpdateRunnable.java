/*
 * Runnable that switches a sign-in form between its input state and its loading state. The switch
 * has only a default branch, so every kind runs the same code. That code casts the target to
 * SignInFragment and does nothing once the fragment is no longer added. It gives the title, email,
 * subtitle, password, next and forgot views one visibility and the loading view the opposite one.
 * On entering loading it may hide the soft keyboard, and it always passes the form visibility on
 * to the fingerprint button.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.dalmetix.android.ui.auth.fragment.SignInFragment;
import com.dalmetix.android.widget.PasswordEditText;

public final class UpdateRunnable implements Runnable {
    /**
     * Never tested against a specific value, since the switch has no case labels; any int leads to
     * the sign-in branch.
     */
    public final int kind;
    /**
     * Must be a SignInFragment whatever kind is; any other type fails with a ClassCastException in
     * run.
     */
    public final Object target;
    /**
     * True means show the loading view and hide the form; false means the reverse.
     */
    public final boolean enabled;

    public UpdateRunnable(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Only the sign-in fragment's progress update (kind 3) is built; the other lambdas R8
        // merged into this class belong to code that is not in the tree.
        switch (this.kind) {
            default:
                SignInFragment signInFragment = (SignInFragment) this.target;
                // Skipping detached fragments keeps the binding reads below from reaching
                // checkNotNull, which throws when binding is null.
                if (signInFragment.isAdded()) {
                    FragmentLoginBinding fragmentLoginBinding = signInFragment.binding;
                    Intrinsics.checkNotNull(fragmentLoginBinding);
                    // Read before any visibility change, so it records the form's state as it was
                    // before this call; the keyboard check below depends on that.
                    int visibility = ((Button) fragmentLoginBinding.nextButton).getVisibility();
                    boolean loading = this.enabled;
                    // 4 is View.INVISIBLE, which keeps the layout space; 0 is View.VISIBLE. Every
                    // form view below gets this value; the loading view gets the other one.
                    int newVisibility = loading ? 4 : 0;
                    FragmentLoginBinding fragmentLoginBinding2 = signInFragment.binding;
                    Intrinsics.checkNotNull(fragmentLoginBinding2);
                    ((TextView) fragmentLoginBinding2.titleView).setVisibility(newVisibility);
                    FragmentLoginBinding fragmentLoginBinding3 = signInFragment.binding;
                    Intrinsics.checkNotNull(fragmentLoginBinding3);
                    ((AppCompatAutoCompleteTextView) fragmentLoginBinding3.emailField).setVisibility(newVisibility);
                    FragmentLoginBinding fragmentLoginBinding4 = signInFragment.binding;
                    Intrinsics.checkNotNull(fragmentLoginBinding4);
                    ((TextView) fragmentLoginBinding4.subtitleView).setVisibility(newVisibility);
                    FragmentLoginBinding fragmentLoginBinding5 = signInFragment.binding;
                    Intrinsics.checkNotNull(fragmentLoginBinding5);
                    ((PasswordEditText) fragmentLoginBinding5.passwordField).setVisibility(newVisibility);
                    FragmentLoginBinding fragmentLoginBinding6 = signInFragment.binding;
                    Intrinsics.checkNotNull(fragmentLoginBinding6);
                    ((Button) fragmentLoginBinding6.nextButton).setVisibility(newVisibility);
                    FragmentLoginBinding fragmentLoginBinding7 = signInFragment.binding;
                    Intrinsics.checkNotNull(fragmentLoginBinding7);
                    // Opposite of newVisibility: with loading true the form gets 4 and the loading
                    // view gets 0.
                    fragmentLoginBinding7.loadingView.setVisibility(loading ? 0 : 4);
                    FragmentLoginBinding fragmentLoginBinding8 = signInFragment.binding;
                    Intrinsics.checkNotNull(fragmentLoginBinding8);
                    ((Button) fragmentLoginBinding8.forgotButton).setVisibility(newVisibility);
                    // Hides the keyboard only on a real switch into loading. With enabled true and
                    // the next button at 0, the keyboard is hidden; a second call with true reads
                    // 4 and skips this.
                    if (loading && visibility == 0) {
                        InputMethodManager inputMethodManager = signInFragment.inputMethodManager;
                        if (inputMethodManager != null) {
                            FragmentLoginBinding fragmentLoginBinding9 = signInFragment.binding;
                            Intrinsics.checkNotNull(fragmentLoginBinding9);
                            // The password field's window token identifies the window to close
                            // input for; flag 0 requests no special hide behavior.
                            inputMethodManager.hideSoftInputFromWindow(((PasswordEditText) fragmentLoginBinding9.passwordField).getWindowToken(), 0);
                        } else {
                            // If Intrinsics.throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException.
                            Intrinsics.throwUninitializedPropertyAccessException("inputMethodManager");
                            throw null;
                        }
                    }
                    // Receives the same value as the form views, so the fingerprint button hides
                    // and shows with them.
                    signInFragment.updateFingerprintButton(newVisibility);
                    return;
                }
                return;
        }
    }
}
