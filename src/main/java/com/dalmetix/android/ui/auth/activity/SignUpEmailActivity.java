package com.dalmetix.android.ui.auth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.BaseActivity;

import java.util.Locale;

import unnamed.FabHelper;

/**
 * First step of the sign up process: the email of the new account. It goes on to the master
 * password step.
 */
public class SignUpEmailActivity extends BaseActivity {
    public static final int defaultMode = 0;
    public static final String EXTRA_EMAIL = "EXTRA_EMAIL";

    @BindView(R.id.ac_sue_email)
    EditText emailView;
    @BindView(R.id.ac_sue_logo)
    View logoView;
    @BindView(R.id.ac_sue_button_next)
    Button buttonNext;

    /**
     * Opens the email step with the email typed on the sign-in screen as its first value.
     */
    public static void start(Context context, String email) {
        Intent intent = new Intent(context, SignUpEmailActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_email);
        ButterKnife.bind(this);
        FabHelper.apply(buttonNext);
        String email = getIntent().getStringExtra(EXTRA_EMAIL);
        if (savedInstanceState == null && email != null) {
            emailView.setText(email);
            emailView.setSelection(email.length());
        }
    }

    @OnClick
    public void onClickButtonNext() {
        String email = emailView.getText().toString().toLowerCase(Locale.ROOT).trim();
        if (email.isEmpty()) {
            emailView.setError(getText(R.string.RequiredField));
            emailView.requestFocus();
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailView.setError(getText(R.string.ValidEmailAddress));
            emailView.requestFocus();
            return;
        }
        Intent intent = new Intent(this, SignUpPasswordActivity.class);
        intent.putExtra(SignUpPasswordActivity.EXTRA_EMAIL, email);
        startActivity(intent);
    }

    /**
     * The account already exists: back to the sign-in screen this step was opened from.
     */
    @OnClick
    public void onClickSignIn() {
        finish();
    }
}
