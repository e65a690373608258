/*
 * Edits an alarm item with a name, code, company and phone number. saveItem calls the base class
 * first, writes the name onto the item and stores the other three in SecureItemProperties.
 * loadItem runs the base class first and reads the same keys back, and disableEditing turns all
 * four fields off.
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

public class SecureItemAlarmFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_sial_alarm_company)
    EditText alarmCompanyView;
    @BindView(R.id.fr_sial_code)
    EditText codeView;
    /**
     * The only field with a NotEmpty rule, using RequiredField as its message.
     */
    @BindView(R.id.fr_si_name)
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    EditText nameView;
    @BindView(R.id.fr_si_phone_number)
    EditText phoneView;

    @Override
    public final void disableEditing() {
        nameView.setEnabled(false);
        codeView.setEnabled(false);
        alarmCompanyView.setEnabled(false);
        phoneView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.Alarm;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_alarm;
    }

    @Override
    public final void saveItem(SecureItem item, SecureItemProperties props) {
        super.saveItem(item, props);
        AbstractKeyPair.setItemName(nameView, item);
        // These keys must match the ones in loadItem, because a value saved under one key is read
        // back only under that same key.
        props.setString("alarm_code", codeView);
        props.setString("alarm_company", alarmCompanyView);
        props.setString("phoneNumber", phoneView);
    }

    @Override
    public final void loadItem(SecureItem secureItem, SecureItemProperties secureItemProperties) {
        super.loadItem(secureItem, secureItemProperties);
        // The name comes from the item itself, not from the properties.
        nameView.setText(secureItem.getName());
        codeView.setText(secureItemProperties.getString("alarm_code"));
        alarmCompanyView.setText(secureItemProperties.getString("alarm_company"));
        phoneView.setText(secureItemProperties.getString("phoneNumber"));
    }
}
