/*
 * Lets the user pick one of several saved items by name and set a new username and password for
 * it. The four-argument constructor stores items, username and password before calling initViews.
 * initViews binds the views, shows the password unmasked with a strength meter, and fills the name
 * spinner from itemsByName. On update, the username and then the password are checked, a
 * HidePopupEvent is posted, and the selected item goes to a background save whose result is
 * handled on the main thread by a DialogEventHandler.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.securebrowser.SecureBrowserFragment;
import com.dalmetix.android.widget.AppPasswordStrengthView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AndroidSchedulers;
import unnamed.MultiModeArrayAdapter;
import unnamed.DialogEventHandler;
import unnamed.EventBus;
import io.reactivex.schedulers.Schedulers;
import unnamed.SecureItemDataDao;
import unnamed.vg1;

public class UpdateExistingAccountPasswordView extends FrameLayout {

	public static final int DEFAULT_VISIBILITY;

    @BindView(R.id.vw_ueap_et_username)
    EditText etUsername;
	/**
	 * Taken from the generator box's binding, so both the strength meter and the checks watch the
	 * box's own text field.
	 */
	public EditText passwordEditText;
	@BindView(R.id.vw_ueap_et_password)
	AppPasswordGeneratorEditText passwordGeneratorBox;
	@BindView(R.id.vw_ueap_strength_view)
	AppPasswordStrengthView passwordStrengthView;
	@BindString(R.string.RequiredField)
	String requireFieldString;
	@BindView(R.id.vw_ueap_sp_name)
	Spinner spName;
	public List items;
	/**
	 * Keyed by item name, so items that share a name collapse to the last one in the list.
	 */
	public final HashMap itemsByName = new HashMap<>();
	public String username;
	public String password;

    static {
        DEFAULT_VISIBILITY = 0;
    }

    public UpdateExistingAccountPasswordView(Context context) {
        super(context);
		this.initViews();
	}

    public UpdateExistingAccountPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public UpdateExistingAccountPasswordView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.initViews();
    }

	/**
	 * The fields are assigned before initViews because initViews reads items, username and
	 * password.
	 */
	public UpdateExistingAccountPasswordView(Context context, List items, String uri, String passwordHash) {
        super(context);
        this.items = items;
        this.username = uri;
        this.password = passwordHash;
		this.initViews();
	}

	public final void initViews() {
		View.inflate(
            new ContextThemeWrapper(getContext(), R.style.AppTheme),
            R.layout.view_update_existing_account_password,
            this
        );
		ButterKnife.bind(this, this);
        this.passwordEditText = (EditText) this.passwordGeneratorBox.binding.textView;
        // A null transformation shows the password as plain text, unlike the masked default of the
        // generator box.
        this.passwordEditText.setTransformationMethod(null);

		this.passwordStrengthView.watchPasswordField(this.passwordEditText);
		this.passwordEditText.setText(password);

		// Each item is put under its name; an item with the same name as an earlier one replaces
		// it.
		for (SecureItem item : (List<SecureItem>)items) {
			itemsByName.put(item.getName(), item);
		}

		// HashMap key order is not defined, so the spinner can list names in a different order
		// from the items list.
		ArrayList names = new ArrayList<>(itemsByName.keySet());
		ArrayAdapter adapter = new MultiModeArrayAdapter(getContext(), R.layout.simple_spinner_item, names, 5);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spName.setAdapter(adapter);

		// With exactly one name the spinner is locked; with none the adapter is empty and
		// getSelectedItem returns null.
		if (itemsByName.size() == 1) {
			spName.setEnabled(false);
		}

		// The selection listener is attached only when vg1.L returns true for username; otherwise
		// the field is prefilled and the listener is not set.
		if (vg1.L(username)) {
			spName.setOnItemSelectedListener(new SpinnerSelectionListener(this, names));
		} else {
			etUsername.setText(username);
		}
	}

	@OnClick
	public void onUpdatePasswordClick() {
		if (vg1.L(etUsername.getText().toString())) {
			etUsername.setError(requireFieldString);
			etUsername.requestFocus();
			return;
		}

		// The password is checked only after the username passes, so only one field shows an error
		// per tap.
		if (vg1.L(passwordEditText.getText().toString())) {
			passwordEditText.setError(requireFieldString);
			passwordEditText.requestFocus();
			return;
		}

        // The spinner holds name strings, so the selected name is the key back into itemsByName.
        final SecureItem item = (SecureItem) itemsByName.get(spName.getSelectedItem());
        // The popup is hidden before the null check, so it closes even when no item matches and
        // nothing is saved.
        EventBus.getDefault().post(new SecureBrowserFragment.HidePopupEvent());

        if (item == null) {
            return;
        }

        // SaveCredentialsFunction gets this view and the matched item on the io scheduler, and
        // DialogEventHandler handles the result on the main thread.
        SecureItemDataDao.createFactory().b(new SaveCredentialsFunction(this, item)).h(Schedulers.io()).d(AndroidSchedulers.mainThread()).f(new DialogEventHandler(getContext(), 0));
    }
}
