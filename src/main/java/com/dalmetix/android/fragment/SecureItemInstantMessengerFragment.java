/*
 * Edit form for an instant messenger item: a required name, the application, the server address,
 * the port and the username. loadFromProperties sets the views from the item and its property map,
 * and saveToProperties reverses it, calling the base class first both times. The name is kept on
 * the SecureItem, and the rest are strings under fixed keys.
 */
package com.dalmetix.android.fragment;

import android.widget.EditText;

import butterknife.BindView;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;

import unnamed.AbstractKeyPair;

public class SecureItemInstantMessengerFragment extends SecureItemBaseFragment {

	@BindView(R.id.fr_si_name)
	@NotEmpty(messageId = R.string.RequiredField, order = 1)
	EditText	nameView;

	/**
	 * The id is spelled fr_si_applicaiton. The layout and the binding class use that exact
	 * spelling.
	 */
	@BindView(R.id.fr_si_applicaiton)
	EditText	applicationView;
	@BindView(R.id.fr_si_server_address)
	EditText	serverAddressView;
	@BindView(R.id.fr_si_port)
	EditText	portView;
	@BindView(R.id.fr_si_username)
	EditText	usernameView;

	@Override
	public final Integer getLayoutId() {
		return R.layout.fragment_secure_item_instant_messenger;
	}

	/**
	 * All five bound views are disabled. A field added later must be listed here too.
	 */
	@Override
	public final void disableFields() {
		nameView.setEnabled(false);
		applicationView.setEnabled(false);
		serverAddressView.setEnabled(false);
		portView.setEnabled(false);
		usernameView.setEnabled(false);
	}

	@Override
	public final ItemType getItemType() {
		return ItemType.InstantMessenger;
	}

	@Override
	public final void saveToProperties(SecureItem secureItem, SecureItemProperties secureItemProperties) {
		super.saveToProperties(secureItem, secureItemProperties);
		AbstractKeyPair.bindName(nameView, secureItem);
		secureItemProperties.setString("application", applicationView);
		secureItemProperties.setString("server_address", serverAddressView);
		// The port is stored as text like the other fields; this class does not parse it as a
		// number.
		secureItemProperties.setString("port", portView);
		secureItemProperties.setString("username", usernameView);
	}

	@Override
	public final void loadFromProperties(SecureItem secureItem, SecureItemProperties secureItemProperties) {
		super.loadFromProperties(secureItem, secureItemProperties);
		nameView.setText(secureItem.getName());
		// Keys read here match those written in save one for one. Changing one side alone would
		// leave the stored value unshown.
		applicationView.setText(secureItemProperties.getString("application"));
		serverAddressView.setText(secureItemProperties.getString("server_address"));
		portView.setText(secureItemProperties.getString("port"));
		usernameView.setText(secureItemProperties.getString("username"));
	}

}
