/*
 * Sign-in screen that builds its view binding by hand, fills the email field or restores the
 * spinner, wires the buttons, and keeps a progress spinner in step with sign-in and sync events.
 * onCreate pulls every service from the app component, so onViewCreated and the event handlers
 * depend on it having run first. Every change to spinner visibility goes through showProgress:
 * launch arguments, saved state, onStart and the three event handlers all call it. The two sticky
 * subscriptions remove their event once handled, so an event posted before registration is applied
 * once and then dropped rather than replayed.
 */
package com.dalmetix.android.ui.auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.sync.event.error.CredentialsErrorEvent;
import com.dalmetix.android.sync.event.sync.SyncProgressEvent;
import com.dalmetix.android.ui.auth.event.SignInProgressEvent;
import com.dalmetix.android.widget.PasswordEditText;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppServiceLocator;
import unnamed.AppComponentProvider;
import unnamed.AppDispatchers;
import unnamed.AppEventBus;
import unnamed.Analytics2;
import unnamed.AuthV6Store;
import unnamed.EventBusFragment;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FragmentLoginBinding;
import unnamed.NullChecks;
import unnamed.PrefStore;
import unnamed.SignInEditorActionListener;
import unnamed.SignInEmailSuggestions;
import unnamed.SignInFragmentClickListener;
import unnamed.SignInUiAction;
import unnamed.Store;
import unnamed.StringHelper;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.UpdateRunnable;

/**
 * Sign-in screen; it takes the sign-in's progress and errors from the event bus while resumed. The
 * binding exists only between onCreateView and onDestroyView. Methods that
 * read it through checkNotNull must run only while the view exists.
 */
@StabilityInferred(parameters = 0)
public final class SignInFragment extends EventBusFragment {

    /**
     * Service fields are filled once in onCreate; the bus handlers check eventBus and end with an
     * exception if it was never set.
     */
    public Analytics2 analytics;
    public InputMethodManager inputMethodManager;
    public AppEventBus eventBus;
    public PrefStore userPrefsDataStore;
    public Store sessionManager;
    public CoroutineDispatcher ioDispatcher;
    /**
     * Cleared in onDestroyView, so any checkNotNull on it after that point throws.
     */
    public FragmentLoginBinding binding;

    /**
     * Shows the fingerprint button only when the ARG_FINGERPRINT argument is true and
     * biometricResult is 0; any other result hides it with GONE, so it takes no space. For
     * example, ARG_FINGERPRINT true with result 0 gives VISIBLE, and true with result 1 gives
     * GONE.
     */
    public final void updateFingerprintButton(int biometricResult) {
        Bundle arguments = getArguments();

        // With no arguments, an empty Bundle stands in, so the flag reads false and the button
        // stays hidden.
        boolean fingerprint = (arguments != null ? arguments : new Bundle()).getBoolean("ARG_FINGERPRINT", false);
        FragmentLoginBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((Button) binding.fingerprintButton).setVisibility(fingerprint && biometricResult == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets visibility at once, then posts an UpdateRunnable carrying the same flag to the progress
     * bar's queue. The follow-up therefore runs on the main thread after the current message, not
     * inside this call.
     */
    public final void showProgress(boolean visible) {
        FragmentLoginBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((ProgressBar) binding.progressBar).setVisibility(visible ? View.VISIBLE : View.GONE);

        FragmentLoginBinding binding2 = this.binding;
        NullChecks.checkNotNull(binding2);
        ((ProgressBar) binding2.progressBar).post(new UpdateRunnable(3, this, visible));
    }

    public SignInFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are resolved here, before any view exists, because onViewCreated and the
        // handlers read them.
        super.onCreate(savedInstanceState);
        App application = App.instance;
        AppServiceLocator app = AppComponentProvider.getAppComponent();
        this.analytics = (Analytics2) app.analyticsProvider.get();
        InputMethodManager inputMethodManager = app.getInputMethodManager();

        this.inputMethodManager = inputMethodManager;
        AppEventBus eventBus = (AppEventBus) app.eventBusLazy.get();

        this.eventBus = eventBus;
        PrefStore sharedPreferences = (PrefStore) app.sharedPrefsLazy.get();

        this.userPrefsDataStore = sharedPreferences;
        Store storeSessionManager = (Store) app.storeLazy.get();

        this.sessionManager = storeSessionManager;
        CoroutineDispatcher coroutineDispatcher = AppDispatchers.getIO();

        this.ioDispatcher = coroutineDispatcher;
        AuthV6Store userSessionManager = (AuthV6Store) app.userSessionLazy.get();
    }

    /**
     * The id variable tracks the view being looked up, and each required child is checked in a
     * fixed order. The first null lookup falls out of the nesting with id still naming that view.
     * For example, if fr_si_email is missing, the exception message ends with that id's resource
     * name.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_sign_in, container, false);
        int id = R.id.fr_si_button_sign_in;
        Button signIn = (Button) ViewBindings.findChildViewById(inflate, R.id.fr_si_button_sign_in);
        if (signIn != null) {
            id = R.id.fr_si_email;
            AppCompatAutoCompleteTextView email = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.fr_si_email);

            if (email != null) {
                id = R.id.fr_si_email_title;
                TextView emailTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.fr_si_email_title);

                if (emailTitle != null) {
                    id = R.id.fr_si_fingerprint;
                    Button fingerprint = (Button) ViewBindings.findChildViewById(inflate, R.id.fr_si_fingerprint);

                    if (fingerprint != null) {
                        id = R.id.fr_si_forgot_password;
                        Button forgotPassword = (Button) ViewBindings.findChildViewById(inflate, R.id.fr_si_forgot_password);

                        if (forgotPassword != null) {
                            id = R.id.fr_si_logo;
                            ImageView logo = (ImageView) ViewBindings.findChildViewById(inflate, R.id.fr_si_logo);

                            if (logo != null) {
                                id = R.id.fr_si_password;
                                PasswordEditText password = (PasswordEditText) ViewBindings.findChildViewById(inflate, R.id.fr_si_password);

                                if (password != null) {
                                    id = R.id.fr_si_password_title;
                                    TextView passwordTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.fr_si_password_title);

                                    if (passwordTitle != null) {
                                        id = R.id.fr_si_progress;
                                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.fr_si_progress);

                                        if (progress != null) {
                                            // The inflated root is the ScrollView and goes into
                                            // the binding twice: once as the root and once as the
                                            // scrollView field.
                                            ScrollView scrollView = (ScrollView) inflate;
                                            Button signUp = (Button) ViewBindings.findChildViewById(inflate, R.id.fr_si_sign_up);

                                            if (signUp != null) {
                                                // The binding is assigned only after all ten lookups
                                                // succeed, so a failed inflate leaves no partly
                                                // built binding.
                                                this.binding = new FragmentLoginBinding(scrollView, signIn, email, emailTitle, fingerprint, forgotPassword, password, passwordTitle, progress, scrollView, signUp);
                                                NullChecks.checkNotNullExpressionValue(scrollView, "getRoot(...)");
                                                return scrollView;
                                            }

                                            // Unlike the other views, this id is set after the
                                            // failed lookup rather than before it; the error
                                            // message comes out the same.
                                            id = R.id.fr_si_sign_up;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later binding reads through checkNotNull will throw, so handlers and posted actions must
        // not touch views after this.
        this.binding = null;
    }

    /**
     * Hides the spinner, then posts SignInUiAction code 1 to the password field. Removing the
     * sticky event means it is handled once, not again on the next registration. The binding must
     * exist when this event arrives.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(CredentialsErrorEvent event) {
        AppEventBus eventBus = this.eventBus;
        if (eventBus != null) {
            eventBus.removeStickyEvent(event);

            showProgress(false);
            FragmentLoginBinding binding = this.binding;
            NullChecks.checkNotNull(binding);
            ((PasswordEditText) binding.password).post(new SignInUiAction(this, 1));
        } else {
            // Either the helper or the throw null that follows ends this branch with an exception,
            // so the handler never goes on without a bus.
            NullChecks.throwUninitializedPropertyAccessException("eventBus");
            throw null;
        }
    }

    /**
     * Progress visibility is saved here and restored in onViewCreated after recreation. Nothing
     * is saved when the view does not exist.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        NullChecks.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        FragmentLoginBinding binding = this.binding;
        if (binding != null) {
            // Only VISIBLE counts as shown: GONE and INVISIBLE are both saved as false under the
            // key onViewCreated reads back.
            outState.putBoolean("ARG_SHOW_PROGRESS", ((ProgressBar) binding.progressBar).getVisibility() == View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so any spinner shown there is hidden here until a
        // later progress event shows it again.
        showProgress(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A fresh launch takes the email from the arguments. A recreation only restores spinner
        // visibility from saved state.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();

            String email = (arguments != null ? arguments : new Bundle()).getString("ARG_EMAIL");
            // The field is written only when the argument holds text; otherwise the field keeps
            // its state and focus is not moved.
            if (!StringHelper.isEmpty(email)) {
                FragmentLoginBinding binding = this.binding;
                NullChecks.checkNotNull(binding);
                ((AppCompatAutoCompleteTextView) binding.email).setText(email);
                FragmentLoginBinding binding2 = this.binding;
                NullChecks.checkNotNull(binding2);
                NullChecks.checkNotNull(email);

                ((AppCompatAutoCompleteTextView) binding2.email).setSelection(email.length());
                FragmentLoginBinding binding3 = this.binding;
                NullChecks.checkNotNull(binding3);
                ((PasswordEditText) binding3.password).requestFocus();
            }
        } else {
            showProgress(savedInstanceState.getBoolean("ARG_SHOW_PROGRESS", false));
        }
        // Passing 0 leaves the ARG_FINGERPRINT argument alone to decide the button's first
        // visibility.
        updateFingerprintButton(0);

        FragmentLoginBinding binding4 = this.binding;
        NullChecks.checkNotNull(binding4);
        ((ScrollView) binding4.scrollView).post(new SignInUiAction(this, 0));

        FragmentLoginBinding binding5 = this.binding;
        NullChecks.checkNotNull(binding5);
        ((PasswordEditText) binding5.password).setOnEditorActionListener(new SignInEditorActionListener(this, 1));

        FragmentLoginBinding binding6 = this.binding;
        NullChecks.checkNotNull(binding6);
        // The four buttons share one listener class and differ only by code: 0 for sign-in, 1 for
        // sign-up, 2 for fingerprint and 3 for forgot-password.
        binding6.signInButton.setOnClickListener(new SignInFragmentClickListener(this, 0));

        FragmentLoginBinding binding7 = this.binding;
        NullChecks.checkNotNull(binding7);
        ((Button) binding7.signUpButton).setOnClickListener(new SignInFragmentClickListener(this, 1));

        FragmentLoginBinding binding8 = this.binding;
        NullChecks.checkNotNull(binding8);
        ((Button) binding8.fingerprintButton).setOnClickListener(new SignInFragmentClickListener(this, 2));

        FragmentLoginBinding binding9 = this.binding;
        NullChecks.checkNotNull(binding9);
        ((Button) binding9.forgotPasswordButton).setOnClickListener(new SignInFragmentClickListener(this, 3));

        // Uses the view's lifecycle owner instead of the fragment itself, because the fragment
        // outlives its view between onDestroyView and a new onCreateView.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        NullChecks.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
        SignInEmailSuggestions.loadEmailSuggestions(this, lifecycleOwner);
    }

    /**
     * A completed event or progress of exactly 100 hides the spinner, and progress below 100 shows
     * it. For example, 40 shows it and 100 hides it. A value above 100 on an uncompleted event
     * leaves visibility unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(SyncProgressEvent event) {
        NullChecks.checkNotNullParameter(event, "event");
        AppEventBus eventBus = this.eventBus;
        if (eventBus != null) {
            eventBus.removeStickyEvent(event);
            if (event.isCompleted() || event.progress == 100) {
                showProgress(false);
                return;
            } else if (event.progress < 100) {
                showProgress(true);
                return;
            }
            return;
        }
        NullChecks.throwUninitializedPropertyAccessException("eventBus");
        throw null;
    }

    /**
     * Not sticky, so only events posted while the fragment is registered reach it; the event's
     * flag is applied directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(SignInProgressEvent event) {
        NullChecks.checkNotNullParameter(event, "event");
        showProgress(event.inProgress);
    }
}
