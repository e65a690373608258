/*
 * Binds CreateAccountView's fields and its save click for ButterKnife. The constructor finds each
 * required view by id, checks its type through Utils, stores it in the target's package-visible
 * fields, attaches the save button's click listener, and loads the required-field message from
 * resources. unbind clears the view fields and may run only once.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.PasswordGeneratorView;

import unnamed.BoundClickListener;

public class CreateAccountView_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; a second unbind then throws.
     */
    private CreateAccountView target;

	@UiThread
    public CreateAccountView_ViewBinding(CreateAccountView target, View source) {
        this.target = target;
		target.ivLogo = (AppCompatImageView) Utils.findRequiredViewAsType(source, R.id.vw_ca_logo, "field 'ivLogo'", AppCompatImageView.class);
		// findRequiredView throws when the id is missing. castView then throws when the found view
		// is not an EditText, and the description string names the field in the message.
		target.etName = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.vw_ca_name, "field 'etName'"), R.id.vw_ca_name, "field 'etName'", EditText.class);
		target.etUsername = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.vw_ca_username, "field 'etUsername'"), R.id.vw_ca_username, "field 'etUsername'", EditText.class);
		target.passwordGeneratorView = (PasswordGeneratorView) Utils.castView(Utils.findRequiredView(source, R.id.vw_ca_password_generator, "field 'passwordGeneratorView'"), R.id.vw_ca_password_generator, "field 'passwordGeneratorView'", PasswordGeneratorView.class);
		// The description names onSaveAccountClick as the method; the listener gets the target and
		// case number 3.
		Utils.findRequiredView(source, R.id.vw_ca_btn_yes, "method 'onSaveAccountClick'").setOnClickListener(new BoundClickListener(target, 3));
		// The string comes from the source view's context resources, so it follows that context's
		// locale and configuration.
		target.requireFieldString = source.getContext().getResources().getString(R.string.RequiredField);
    }

    @Override
    public void unbind() {
        CreateAccountView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later call fails fast. requireFieldString and the
        // button's listener are left as they are.
        this.target = null;

        target.ivLogo = null;
        target.etName = null;
        target.etUsername = null;
        target.passwordGeneratorView = null;
    }
}
