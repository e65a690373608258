/*
 * Handles clicks on the sign-in screen, with type choosing the action. Type 0 validates the email
 * and password and posts a SignInEvent, 1 opens sign-up with the typed email, 2 posts a
 * UseFingerprintEvent, and any other value starts account recovery. Everything is read from the
 * SignInFragment's binding and injected fields at click time, so the fragment's binding must exist
 * when a click arrives. A validation failure sets an error on the field, focuses it and stops.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.auth.activity.SignUpEmailActivity;
import com.dalmetix.android.ui.auth.event.SignInEvent;
import com.dalmetix.android.ui.auth.event.UseFingerprintEvent;
import com.dalmetix.android.ui.auth.fragment.SignInFragment;
import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity;
import com.dalmetix.android.widget.PasswordEditText;

import java.util.Locale;

public final class SignInFragmentClickListener implements View.OnClickListener {

    /**
     * Fixed when the listener is built; every value other than 0, 1 and 2 falls through to the
     * recovery branch.
     */
    public final int type;
    public final SignInFragment fragment;

    public SignInFragmentClickListener(SignInFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SignInFragment signInFragment;
        int type = this.type;
        signInFragment = this.fragment;
        switch (type) {
            case 0:
                FragmentLoginBinding binding = signInFragment.binding;
                KotlinChecks.checkNotNull(binding);
                String obj = ((AppCompatAutoCompleteTextView) binding.etEmail).getText().toString().toLowerCase(Locale.ROOT);
                KotlinChecks.checkExpressionNotNull(obj, "toLowerCase(...)");
                String email = StringUtils2.trim(obj).toString();
                if (email.length() == 0) {
                    FragmentLoginBinding binding2 = signInFragment.binding;
                    KotlinChecks.checkNotNull(binding2);
                    ((AppCompatAutoCompleteTextView) binding2.etEmail).setError(signInFragment.getString(R.string.RequiredField));
                    FragmentLoginBinding binding3 = signInFragment.binding;
                    KotlinChecks.checkNotNull(binding3);
                    ((AppCompatAutoCompleteTextView) binding3.etEmail).requestFocus();
                    return;
                }
                // Checked only after the empty test, so a blank field shows the RequiredField
                // message rather than ValidEmailAddress.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    FragmentLoginBinding binding4 = signInFragment.binding;
                    KotlinChecks.checkNotNull(binding4);
                    String string = signInFragment.getString(R.string.ValidEmailAddress);
                    ((AppCompatAutoCompleteTextView) binding4.etEmail).setError(string);
                    FragmentLoginBinding binding5 = signInFragment.binding;
                    KotlinChecks.checkNotNull(binding5);
                    ((AppCompatAutoCompleteTextView) binding5.etEmail).requestFocus();
                    return;
                }
                FragmentLoginBinding binding6 = signInFragment.binding;
                KotlinChecks.checkNotNull(binding6);
                // Unlike the email, the password is taken as typed, with no trimming.
                String obj2 = String.valueOf(((PasswordEditText) binding6.etPassword).getText());
                if (obj2.length() == 0) {
                    FragmentLoginBinding binding7 = signInFragment.binding;
                    KotlinChecks.checkNotNull(binding7);
                    ((PasswordEditText) binding7.etPassword).setError(signInFragment.getString(R.string.RequiredField));
                    FragmentLoginBinding binding8 = signInFragment.binding;
                    KotlinChecks.checkNotNull(binding8);
                    ((PasswordEditText) binding8.etPassword).requestFocus();
                    return;
                }
                // The progress indicator is shown before the event is posted; this listener never
                // hides it.
                signInFragment.showProgress(true);
                AppEventBus eventBus = signInFragment.eventBus;
                // eventBus is an injected field; while it is still null, its name is handed to
                // KotlinChecks.throwUninitialized instead of posting.
                if (eventBus != null) {
                    eventBus.post(new SignInEvent(email, obj2));
                    return;
                } else {
                    KotlinChecks.throwUninitialized("eventBus");
                    throw null;
                }
            case 1:
                Analytics2 analytics = signInFragment.analytics;
                if (analytics == null) {
                    KotlinChecks.throwUninitialized("analytics");
                    throw null;
                }
                ((AnalyticsTracker2) analytics).trackEvent("Sign In", "Sign up");
                Context activity = signInFragment.getActivity();
                FragmentLoginBinding binding9 = signInFragment.binding;
                KotlinChecks.checkNotNull(binding9);
                // Here the email text is passed on raw as the EXTRA_EMAIL extra, neither
                // lower-cased nor trimmed.
                String obj3 = ((AppCompatAutoCompleteTextView) binding9.etEmail).getText().toString();
                int defaultMode = SignUpEmailActivity.defaultMode;
                Intent intent = new Intent(activity, SignUpEmailActivity.class);
                intent.putExtra("EXTRA_EMAIL", obj3);
                activity.startActivity(intent);
                return;
            case 2:
                AppEventBus eventBus2 = signInFragment.eventBus;
                if (eventBus2 != null) {
                    // Type 2 posts the fingerprint event without reading any field.
                    eventBus2.post(new UseFingerprintEvent());
                    return;
                } else {
                    KotlinChecks.throwUninitialized("eventBus");
                    throw null;
                }
            // Recovery path: the email must be non-empty, but unlike type 0 its format is not
            // checked.
            default:
                FragmentLoginBinding binding10 = signInFragment.binding;
                KotlinChecks.checkNotNull(binding10);
                String obj4 = ((AppCompatAutoCompleteTextView) binding10.etEmail).getText().toString().toLowerCase(Locale.ROOT);
                KotlinChecks.checkExpressionNotNull(obj4, "toLowerCase(...)");
                String email2 = StringUtils2.trim(obj4).toString();
                if (email2.length() == 0) {
                    FragmentLoginBinding binding11 = signInFragment.binding;
                    KotlinChecks.checkNotNull(binding11);
                    String string2 = signInFragment.getString(R.string.RequiredField);
                    ((AppCompatAutoCompleteTextView) binding11.etEmail).setError(string2);
                    FragmentLoginBinding binding12 = signInFragment.binding;
                    KotlinChecks.checkNotNull(binding12);
                    ((AppCompatAutoCompleteTextView) binding12.etEmail).requestFocus();
                    return;
                }
                FragmentLoginBinding binding13 = signInFragment.binding;
                KotlinChecks.checkNotNull(binding13);
                // In this branch the password is trimmed before use.
                String password = StringUtils2.trim(String.valueOf(((PasswordEditText) binding13.etPassword).getText())).toString();
                PrefStore prefStore = signInFragment.userPrefsDataStore;
                if (prefStore == null) {
                    KotlinChecks.throwUninitialized("userPrefsDataStore");
                    throw null;
                }
                // The store's wrapped object is read as SharedPreferences; USE_FINGERPRINT reads
                // as false when it was never set.
                SharedPreferences sharedPreferences = (SharedPreferences) ((BaseDelegate) prefStore).wrapped;
                boolean useFingerprint = sharedPreferences.getBoolean("USE_FINGERPRINT", false);
                // With the fingerprint setting off, recovery starts at once with the email and
                // password.
                if (!useFingerprint) {
                    int defaultScrollOffset = RecoverAccountActivity.defaultScrollOffset;
                    Context requireContext = signInFragment.requireContext();
                    KotlinChecks.checkExpressionNotNull(requireContext, "requireContext(...)");
                    RecoverAccountActivity.start(requireContext, email2, password);
                    return;
                }
                FragmentActivity activity2 = signInFragment.requireActivity();
                FragmentLoginBinding binding14 = signInFragment.binding;
                KotlinChecks.checkNotNull(binding14);
                Button btnSignIn = (Button) binding14.btnSignIn;
                // With it on, a popup menu anchored on the sign-in button offers the items of
                // R.menu.fragment_sign_in, and SignInRecoverMenuListener gets the same email and
                // password for whichever item is picked.
                PopupMenu popupMenu = new PopupMenu(activity2, btnSignIn);
                popupMenu.getMenuInflater().inflate(R.menu.fragment_sign_in, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new SignInRecoverMenuListener(signInFragment, email2, password));
                popupMenu.show();
                return;
        }
    }
}
