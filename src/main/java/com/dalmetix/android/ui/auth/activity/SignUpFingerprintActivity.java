/*
 * Offers a fingerprint sign-in setup step during sign-up. onCreate needs the in-memory database
 * key; without it the session is cleared and the screen closes. Otherwise it binds views, gets a
 * preferences store and a second store from the app component, and passes the button row and OK
 * button to FabHelper.hide. Using the fingerprint stores the email and key in that second store,
 * records USE_FINGERPRINT and switches to a success state. Skipping or going back closes the
 * screen and opens PIN setup unless USE_FINGERPRINT is already set.
 */
package com.dalmetix.android.ui.auth.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.BaseActivity;
import com.dalmetix.android.app.App;
import com.dalmetix.android.store.MemoryStore;

import unnamed.AppServiceLocator;
import unnamed.AppComponentProvider;
import unnamed.BaseDelegate;
import unnamed.DialogClickListener;
import unnamed.DialogHelper2;
import unnamed.FabHelper;
import unnamed.PreferencesStore;
import unnamed.SessionCleaner;
import unnamed.Store;

public class SignUpFingerprintActivity extends BaseActivity {
    public static final int NO_RESULT = 0;

    @BindView(R.id.ac_suf_button_ok)
    Button buttonOk;
    @BindView(R.id.ac_suf_ll_buttons)
    LinearLayout fingerprintButtons;
    @BindView(R.id.ac_suf_iv_fingerprint)
    ImageView ivFingerprint;
    public PreferencesStore preferences;
    public Store fingerprintManager;
    @BindView(R.id.ac_suf_tv_fingerprint_hint)
    TextView tvHint;
    @BindView(R.id.ac_suf_tv_fingerprint_login)
    TextView tvLogin;

    @Override
    public final void onBackPressed() {
        // Back behaves exactly like the not-now button, so the PIN step is still offered when
        // fingerprint is off.
        onClickButtonSkip();
    }

    @OnClick
    public void onClickButtonOk() {
        // The OK button only shows this dialog; any later navigation depends on the listener built
        // with tag 15.
        new DialogHelper2(this, 4).showErrorDialog(getText(R.string.EnablePINorTouchIDNotification), new DialogClickListener(this, 15));
    }

    @OnClick
    public void onClickButtonSkip() {
        finish();
        // finish() does not stop this method, so the PIN screen is still started. The flag is read
        // straight from the wrapped SharedPreferences and defaults to false when the key is
        // absent.
        if (!((SharedPreferences) ((BaseDelegate) this.preferences).wrapped).getBoolean("USE_FINGERPRINT", false)) {
            startActivity(new Intent(this, SignUpPinActivity.class));
        }
    }

    @OnClick
    public void onClickButtonUseFingerprint() {
        MemoryStore memoryStore = MemoryStore.INSTANCE;
        // Without the key there is nothing to store, so the session is reset the same way onCreate
        // does it.
        if (memoryStore.DATABASE_KEY == null) {
            new SessionCleaner(this).clearAuthAndSignIn();
            finish();
            return;
        }
        try {
            // If this throws a RuntimeException, USE_FINGERPRINT stays unset and the screen is
            // unchanged apart from the error dialog.
            this.fingerprintManager.put(memoryStore.EMAIL, memoryStore.DATABASE_KEY);
        } catch (RuntimeException e) {
            new DialogHelper2(this, 2).showErrorDialog(getText(R.string.FingerprintTurnedOff), null);
            return;
        }
        ((BaseDelegate) this.preferences).storeBoolean("USE_FINGERPRINT", true);
        this.ivFingerprint.setImageResource(R.drawable.fingerprint_success);
        this.tvLogin.setText(R.string.LoginFingerprintReady);
        // Android visibility values: 4 is INVISIBLE and keeps the hint's space, 8 is GONE and
        // drops the button row, and 0 makes OK visible.
        this.tvHint.setVisibility(4);
        this.fingerprintButtons.setVisibility(8);
        this.buttonOk.setVisibility(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_fingerprint);
        // This check runs before ButterKnife.bind and the store lookups, and the return skips both
        // when the screen is leaving.
        if (MemoryStore.INSTANCE.DATABASE_KEY == null) {
            new SessionCleaner(this).clearAuthAndSignIn();
            finish();
            return;
        }
        ButterKnife.bind(this);
        App app = App.instance;
        AppServiceLocator appComponent = AppComponentProvider.getAppComponent();
        this.preferences = (PreferencesStore) appComponent.preferencesStore.get();
        this.fingerprintManager = (Store) appComponent.store.get();
        FabHelper.hide(this.fingerprintButtons);
        FabHelper.hide(this.buttonOk);
    }
}
