/*
 * Holds the sign-in screen's views and also exposes each one under a second field name, so both
 * sets of callers read the same objects. Unlike the other bindings here, it has no inflate or
 * bind; the views come in through the constructor alone, which sets every alias from the matching
 * primary parameter.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

import com.dalmetix.android.widget.PasswordEditText;

/**
 * View binding of fragment_sign_in (SignInFragment builds it in onCreateView). The sign-in screen's
 * helpers name some views twice; each second name holds the same view.
 */
public final class FragmentLoginBinding implements ViewBinding {
    public final ScrollView root;
    public final Button signInButton;
    public final AppCompatAutoCompleteTextView email;
    public final TextView emailTitle;
    public final Button fingerprintButton;
    public final Button forgotPasswordButton;
    public final PasswordEditText password;
    public final TextView passwordTitle;
    public final ProgressBar progressBar;
    /**
     * A separate parameter from root, so the caller decides whether both fields name the same
     * ScrollView.
     */
    public final ScrollView scrollView;
    public final Button signUpButton;

    // The same views under the names the click and progress helpers use.
    public final Button btnSignIn;
    /**
     * Widened to View; callers that need ProgressBar methods use progressBar.
     */
    public final View loadingView;
    public final AppCompatAutoCompleteTextView etEmail;
    public final AppCompatAutoCompleteTextView emailField;
    public final TextView titleView;
    public final PasswordEditText etPassword;
    public final PasswordEditText passwordField;
    public final TextView subtitleView;
    public final Button nextButton;
    public final Button forgotButton;

    public FragmentLoginBinding(ScrollView root, Button signInButton, AppCompatAutoCompleteTextView email, TextView emailTitle,
                                Button fingerprintButton, Button forgotPasswordButton, PasswordEditText password, TextView passwordTitle,
                                ProgressBar progressBar, ScrollView scrollView, Button signUpButton) {
        this.root = root;
        this.signInButton = signInButton;
        this.email = email;
        this.emailTitle = emailTitle;
        this.fingerprintButton = fingerprintButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.password = password;
        this.passwordTitle = passwordTitle;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.signUpButton = signUpButton;
        // Each alias is copied from a constructor parameter and never passed in on its own, so an
        // alias and its primary always refer to one view: titleView is emailTitle, subtitleView is
        // passwordTitle, and nextButton is signUpButton.
        this.btnSignIn = signInButton;
        this.loadingView = progressBar;
        this.etEmail = email;
        this.emailField = email;
        this.titleView = emailTitle;
        this.etPassword = password;
        this.passwordField = password;
        this.subtitleView = passwordTitle;
        this.nextButton = signUpButton;
        this.forgotButton = forgotPasswordButton;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
