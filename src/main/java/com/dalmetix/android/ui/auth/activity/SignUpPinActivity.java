/*
 * Lets a newly signed-up user choose a four-digit PIN on the app keypad, or skip it. Digits
 * collect in the pin buffer, which the delete button trims. updatePinViews mirrors the buffer into
 * four dot views and the set button's enabled state. Setting the PIN stores the in-memory database
 * key in Store under the current email, and writes the PIN to the wrapped SharedPreferences under
 * "PINv2", the key PinFragment reads when unlocking. Back and skip both just finish.
 */
package com.dalmetix.android.ui.auth.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.BaseActivity;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.widget.AppPinKeyboardView;

import unnamed.AppServiceLocator;
import unnamed.AppComponentProvider;
import unnamed.BaseDelegate;
import unnamed.PreferencesStore;
import unnamed.SessionCleaner;
import unnamed.Store;

/**
 * PIN setup after sign up (reached from SignUpFingerprintActivity). Four digits typed on the app
 * keypad become the PIN that unlocks the app (PinFragment); the database key is kept in the secure
 * store for the signed-in email, as the quick unlock needs it.
 */
public class SignUpPinActivity extends BaseActivity {
    /**
     * Must match the four dot views in updatePinViews, because the set button enables only at this
     * length.
     */
    public static final int PIN_LENGTH = 4;

    @BindView(R.id.ac_supn_button_delete)
    Button deleteButton;
    @BindView(R.id.ac_supn_button_skip)
    Button skipButton;
    @BindView(R.id.ac_supn_button_set_pin)
    Button setPinButton;
    @BindView(R.id.ac_supn_pin_01)
    TextView pin01View;
    @BindView(R.id.ac_supn_pin_02)
    TextView pin02View;
    @BindView(R.id.ac_supn_pin_03)
    TextView pin03View;
    @BindView(R.id.ac_supn_pin_04)
    TextView pin04View;
    @BindView(R.id.ac_supn_keyboard)
    AppPinKeyboardView pinKeyboardView;

    /**
     * Both are assigned in onCreate after the database key check, so they stay null when the
     * activity finishes early.
     */
    public PreferencesStore preferences;
    public Store store;
    public final StringBuilder pin = new StringBuilder();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_pin);
        // Without a database key there is nothing to unlock with a PIN.
        if (MemoryStore.INSTANCE.DATABASE_KEY == null) {
            // Clears the session and goes to sign in; finish and return then keep the rest of
            // onCreate, including view binding, from running.
            new SessionCleaner(this).clearAuthAndSignIn();
            finish();
            return;
        }
        ButterKnife.bind(this);
        AppServiceLocator appComponent = AppComponentProvider.getAppComponent();
        this.preferences = (PreferencesStore) appComponent.preferencesStore.get();
        this.store = (Store) appComponent.store.get();
        // Each keypad press arrives as one char in onKey.
        pinKeyboardView.setOnClickKeypadListener(this::onKey);
        updatePinViews();
    }

    /**
     * A digit from the keypad; digits past the fourth are ignored.
     */
    public final void onKey(char key) {
        if (pin.length() < PIN_LENGTH) {
            pin.append(key);
            updatePinViews();
        }
    }

    private void updatePinViews() {
        TextView[] views = {pin01View, pin02View, pin03View, pin04View};
        for (int i = 0; i < views.length; i++) {
            // With "12" typed, views 0 and 1 show a bullet and views 2 and 3 are blank.
            views[i].setText(i < pin.length() ? "\u2022" : "");
        }
        setPinButton.setEnabled(pin.length() == PIN_LENGTH);
    }

    @Override
    public final void onBackPressed() {
        // Back behaves like skip: the activity closes and no PIN is saved.
        onClickButtonSkip();
    }

    @OnClick
    public void onClickButtonDelete() {
        if (pin.length() > 0) {
            pin.setLength(pin.length() - 1);
            updatePinViews();
        }
    }

    @OnClick
    public void onClickButtonSkip() {
        finish();
    }

    @OnClick
    public void onClickButtonSetPin() {
        // Nothing is saved for fewer than four digits, even if a click arrives while the buffer is
        // short.
        if (pin.length() != PIN_LENGTH) {
            return;
        }
        MemoryStore memoryStore = MemoryStore.INSTANCE;
        // Both the email and the key are read from the MemoryStore singleton at click time. The
        // PIN is then written to the wrapped SharedPreferences under "PINv2".
        this.store.put(memoryStore.EMAIL, memoryStore.DATABASE_KEY);
        ((SharedPreferences) ((BaseDelegate) this.preferences).wrapped).edit().putString("PINv2", pin.toString()).apply();
        // apply writes in the background, so the toast and finish do not wait for the write.
        Toast.makeText(this, R.string.NewPinSet, Toast.LENGTH_SHORT).show();
        finish();
    }
}
