/*
 * A form that creates an account from a name, a username and a generated password; source records
 * whether it was opened from app login or the in-app browser. Each constructor calls initViews
 * first, which inflates the layout and lets ButterKnife fill the annotated fields. On save, a
 * password for which vg1.L returns false is handed to a background chain on the io scheduler. The
 * three required fields are then checked in order, and a CreateAccountEvent carrying the source
 * and the three texts is posted on the event bus only when all of them pass.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.PasswordGeneratorView;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import unnamed.EmitterSource;
import unnamed.DatabaseTask2;
import unnamed.EventBus;
import unnamed.re1;
import unnamed.BaseEvent;
import unnamed.vg1;
import unnamed.we1;

public class CreateAccountView extends FrameLayout {
	public static final int DEFAULT_VISIBILITY;

	@BindView(R.id.vw_ca_name)
	EditText etName;

	@BindView(R.id.vw_ca_username)
	EditText etUsername;

	@BindView(R.id.vw_ca_logo)
	AppCompatImageView ivLogo;

	@BindString(R.string.RequiredField)
	String requireFieldString;

	@BindView(R.id.vw_ca_password_generator)
	PasswordGeneratorView passwordGeneratorView;
	/**
	 * Set only by the four-argument constructor; with any other constructor it stays null and the
	 * posted event carries a null source.
	 */
	public Source source;

    static {
        DEFAULT_VISIBILITY = 0;
    }

    public enum Source {
		APP_LOGIN,
		IN_APP_BROWSER
	}

	public CreateAccountView(Context context) {
        super(context);
		this.initViews();
	}

	public CreateAccountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews();
	}

	public CreateAccountView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
		this.initViews();
	}

	/**
	 * initViews must run before etName is used, because the binding is what assigns etName.
	 */
	public CreateAccountView(Context context, Source source, String accountName, Drawable logo) {
		super(context);
		this.initViews();
		this.source = source;
		etName.setText(accountName);
		// A null logo keeps whatever image the layout defines.
		if (logo != null) {
            this.ivLogo.setImageDrawable(logo);
		}
	}

	public final void initViews() {
		// Inflating with this as the root attaches the children directly to this frame, so
		// ButterKnife.bind can find them by id afterwards.
		View.inflate(new ContextThemeWrapper(getContext(), R.style.AppTheme), R.layout.view_create_account, this);
		ButterKnife.bind(this, this);
	}

	/**
	 * Returns true when the field fails: it shows the required-field error, moves focus to the
	 * field, and tells the caller to stop.
	 */
	public final boolean validateRequiredField(EditText editText) {
		if (vg1.L(editText.getText().toString())) {
			editText.setError(this.requireFieldString);
			editText.requestFocus();
			return true;
		}
		return false;
	}

	@OnClick({R.id.vw_ca_btn_yes})
	public void onSaveAccountClick() {
		final String password = this.passwordGeneratorView.passwordField.getText().toString();
		if (!(vg1.L(password))) {
			EmitterSource obj = new EmitterSource(6);
			// Reading the field makes sure re1 is initialized before the chain is built.
			int initialized = re1.a;
			// The chain runs on Schedulers.io. Emitted values go to an empty consumer, and
			// RequestMax asks for an unbounded number of items.
			new we1(obj,0).b(new DatabaseTask2(password,0)).h(Schedulers.io()).e(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, FlowableInternalHelper.RequestMax.INSTANCE);
		}
		// Checks run in the order name, username, password and stop at the first failure, so at
		// most one field shows an error per tap.
		if (validateRequiredField(etName)) {
			return;
		}

		if (validateRequiredField(etUsername)) {
			return;
		}

		if (validateRequiredField(this.passwordGeneratorView.passwordField)) {
			return;
		}

		// The password is read from the field again here, after the checks.
		EventBus.getDefault().post(new CreateAccountEvent(source, etName.getText().toString(), this.passwordGeneratorView.passwordField.getText().toString(), etUsername.getText().toString()));
	}

	/**
	 * An immutable payload posted on the event bus; all four values are captured when the save
	 * passes.
	 */
	public static class CreateAccountEvent extends BaseEvent {
		public final Source source;
		public final String name;
		public final String password;
		public final String username;

		public CreateAccountEvent(Source source, String name, String password, String username) {
			super((Object) null);
			this.source = source;
			this.name = name;
			this.password = password;
			this.username = username;
		}
	}
}
