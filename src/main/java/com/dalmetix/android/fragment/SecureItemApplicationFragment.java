/*
 * Edits an application item: name, application, type and username. saveItem runs the base class,
 * writes the name onto the item, and stores the other three as strings in SecureItemProperties
 * under "application", "type" and "username". loadItem reads them back under the same keys after
 * the base class has run, and disableEditing turns all four fields off.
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

public class SecureItemApplicationFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_si_applicaiton)
    EditText applicationView;
    /**
     * Only the name is checked as not empty.
     */
    @BindView(R.id.fr_si_name)
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    EditText nameView;
    @BindView(R.id.fr_si_type)
    EditText typeView;
    @BindView(R.id.fr_si_username)
    EditText usernameView;

    @Override
    public final void disableEditing() {
        applicationView.setEnabled(false);
        nameView.setEnabled(false);
        typeView.setEnabled(false);
        usernameView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.Application;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_application;
    }

    @Override
    public final void saveItem(SecureItem item, SecureItemProperties props) {
        super.saveItem(item, props);
        AbstractKeyPair.setItemName(nameView, item);
        // Unlike the alarm, address and bank fragments, the text is turned into a String here and
        // that String is passed, rather than the view itself.
        props.setString("application", applicationView.getText().toString());
        props.setString("type", typeView.getText().toString());
        props.setString("username", usernameView.getText().toString());
    }

    @Override
    public final void loadItem(SecureItem secureItem, SecureItemProperties secureItemProperties) {
        super.loadItem(secureItem, secureItemProperties);
        nameView.setText(secureItem.getName());
        // The order of these setText calls does not matter, since each one reads its own key.
        applicationView.setText(secureItemProperties.getString("application"));
        usernameView.setText(secureItemProperties.getString("username"));
        typeView.setText(secureItemProperties.getString("type"));
    }
}
