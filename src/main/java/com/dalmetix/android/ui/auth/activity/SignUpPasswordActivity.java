/*
 * Checks the master password typed in the second sign-up step and passes it, with the email, to
 * the confirm step. A PasswordStrengthWatcher attached in onCreate ticks the five check boxes as
 * the text changes. onClickButtonNext judges strength only from the checked state of those boxes,
 * not from the text itself. It then refuses a password equal to the email ignoring case, and sends
 * the email and password on as intent extras.
 */
package com.dalmetix.android.ui.auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.BaseActivity;

import unnamed.FabHelper;

/**
 * Second step of the sign up process: the master password. The five checks below the field follow
 * the text as it is typed (PasswordStrengthWatcher), and all must hold to go on.
 */
public class SignUpPasswordActivity extends BaseActivity {
    /**
     * The email arrives under this key, and the same key carries it on to the confirm step's
     * intent.
     */
    public static final String EXTRA_EMAIL = "intent_email";

    @BindView(R.id.ac_sup_capitals)
    CheckBox mCapitalsView;
    @BindView(R.id.ac_sup_letters)
    CheckBox mLettersView;
    @BindView(R.id.ac_sup_min_length)
    CheckBox mMinLengthView;
    @BindView(R.id.ac_sup_numbers)
    CheckBox mNumbersView;
    @BindView(R.id.ac_sup_symbols)
    CheckBox mSymbolsView;
    @BindView(R.id.ac_sup_password)
    EditText mPasswordView;
    @BindView(R.id.ac_sup_button_next)
    Button buttonNext;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_password);
        ButterKnife.bind(this);
        FabHelper.apply(buttonNext);
        // The watcher gets the activity so it can tick the bound check boxes, so it must be added
        // after ButterKnife.bind has set those fields.
        mPasswordView.addTextChangedListener(new PasswordStrengthWatcher(this));
    }

    @OnClick
    public void onClickButtonNext() {
        String password = mPasswordView.getText().toString();
        boolean strong = mLettersView.isChecked() && mCapitalsView.isChecked() && mMinLengthView.isChecked()
                && mNumbersView.isChecked() && mSymbolsView.isChecked();
        if (!strong) {
            mPasswordView.setError(getText(R.string.LowPasswordStrength));
            mPasswordView.requestFocus();
            return;
        }
        String email = getIntent().getStringExtra(EXTRA_EMAIL);
        if (password.equalsIgnoreCase(email)) {
            mPasswordView.setError(getText(R.string.EmailNotMatchPassword));
            mPasswordView.requestFocus();
            return;
        }
        Intent intent = new Intent(this, SignUpPasswordConfirmActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(SignUpPasswordConfirmActivity.EXTRA_PASSWORD, password);
        startActivity(intent);
    }
}
