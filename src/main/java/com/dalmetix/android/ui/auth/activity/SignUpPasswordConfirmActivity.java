/*
 * Last sign-up screen before creation. It compares a second typing of the master password with the
 * one carried in the intent, and requires the terms check box before opening
 * SignUpCreationActivity with the email and password. A PasswordConfirmWatcher on the confirm
 * field drives the match mark, which starts invisible. The agreement text is one spannable string
 * whose two labels carry TermsLinkSpan links. The sign-up button's enabled state follows the check
 * box through onReadCheckedChanged.
 */
package com.dalmetix.android.ui.auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.BaseActivity;

import unnamed.FabHelper;
import unnamed.TermsLinkSpan;

/**
 * Last step before the account is created: the master password typed again, and the terms and
 * privacy policy accepted. PasswordConfirmWatcher shows the match mark while typing.
 */
public class SignUpPasswordConfirmActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public static final String EXTRA_PASSWORD = "keyPassword";

    @BindView(R.id.ac_supc_password_confirm)
    EditText mPasswordConfirmView;
    @BindView(R.id.ac_supc_password_match)
    View mPasswordMatchView;
    @BindView(R.id.ac_supc_ch_read)
    AppCompatCheckBox chRead;
    @BindView(R.id.ac_supc_tv_read)
    TextView tvRead;
    @BindView(R.id.ac_supc_button_sign_up)
    Button btSignUp;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_password_confirm);
        ButterKnife.bind(this);
        FabHelper.apply(btSignUp);
        mPasswordMatchView.setVisibility(View.INVISIBLE);
        mPasswordConfirmView.addTextChangedListener(new PasswordConfirmWatcher(this));

        // "Agree to the Terms and the Privacy Policy", each link opening its page.
        SpannableStringBuilder text = new SpannableStringBuilder(getText(R.string.Agree)).append(' ');
        // The kind value, 0 here and 1 below, is handed unchanged to TermsLinkSpan to tell the two
        // links apart.
        appendLink(text, getText(R.string.TermsAndConditions), 0);
        text.append(", ");
        appendLink(text, getText(R.string.PrivacyPolicy), 1);
        tvRead.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans, so
        // neither link would respond.
        tvRead.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the button from the box's current state, which can come back checked after
        // recreation. The change listener alone fires only on later changes.
        onReadCheckedChanged(chRead.isChecked());
    }

    private void appendLink(SpannableStringBuilder text, CharSequence label, int kind) {
        // The span runs from the old end to the new length, so only the label is linked.
        // EXCLUSIVE_EXCLUSIVE keeps text appended afterwards, such as the ", ", out of the span.
        int start = text.length();
        text.append(label);
        text.setSpan(new TermsLinkSpan(this, kind), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The account can be created only once the terms are accepted.
     */
    @OnCheckedChanged
    public void onReadCheckedChanged(boolean checked) {
        btSignUp.setEnabled(checked);
    }

    @OnClick
    public void onClickButtonSignUp() {
        String password = getIntent().getStringExtra(EXTRA_PASSWORD);
        // Exact, case-sensitive comparison with the password from the previous step; a null extra
        // never equals the field's text.
        if (!mPasswordConfirmView.getText().toString().equals(password)) {
            mPasswordConfirmView.setError(getText(R.string.PasswordNotMatched));
            mPasswordConfirmView.requestFocus();
            return;
        }
        // A second guard besides the disabled button; it returns without showing any message.
        if (!chRead.isChecked()) {
            return;
        }
        Intent intent = new Intent(this, SignUpCreationActivity.class);
        // The email is read with SignUpPasswordActivity's key, "intent_email", and is sent on
        // under that same literal next to "intent_password".
        intent.putExtra("intent_email", getIntent().getStringExtra(SignUpPasswordActivity.EXTRA_EMAIL));
        intent.putExtra("intent_password", password);
        startActivity(intent);
    }
}
