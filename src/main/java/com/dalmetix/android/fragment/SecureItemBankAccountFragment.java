/*
 * Edits a bank account item with nine fields: name, bank name, name on account, account number,
 * routing number, BIC/SWIFT, IBAN, PIN and bank phone. saveItem runs the base class, stores the
 * name on the item and puts the eight others in SecureItemProperties. loadItem runs the base class
 * and reads the same eight keys back, and disableEditing turns all nine fields off.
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

public class SecureItemBankAccountFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_siba_account_number)
    EditText accountNumberView;
    @BindView(R.id.fr_siba_bank_name)
    EditText bankNameView;
    @BindView(R.id.fr_siba_bank_phone)
    EditText bankPhoneView;
    @BindView(R.id.fr_siba_bic_swift)
    EditText bicSwiftView;
    @BindView(R.id.fr_siba_iban)
    EditText ibanView;
    @BindView(R.id.fr_siba_name_on_account)
    EditText nameOnAccountView;
    /**
     * Only the name carries a NotEmpty rule, so every account detail may be left blank.
     */
    @BindView(R.id.fr_si_name)
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    EditText nameView;
    @BindView(R.id.fr_siba_pin)
    EditText pinView;
    @BindView(R.id.fr_siba_routing_number)
    EditText routingNumberView;

    @Override
    public final void disableEditing() {
        nameView.setEnabled(false);
        bankNameView.setEnabled(false);
        nameOnAccountView.setEnabled(false);
        accountNumberView.setEnabled(false);
        routingNumberView.setEnabled(false);
        bicSwiftView.setEnabled(false);
        ibanView.setEnabled(false);
        pinView.setEnabled(false);
        bankPhoneView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.BankAccount;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_bank_account;
    }

    @Override
    public final void saveItem(SecureItem item, SecureItemProperties props) {
        super.saveItem(item, props);
        AbstractKeyPair.setItemName(nameView, item);
        // The keys mix styles, for example "bank_name" and "nameOnAccount", and bicSwiftView is
        // stored under "swift". loadItem uses the exact same strings, so changing one side only
        // would stop that field coming back.
        props.setString("bank_name", bankNameView);
        props.setString("nameOnAccount", nameOnAccountView);
        props.setString("accountNumber", accountNumberView);
        props.setString("routingNumber", routingNumberView);
        props.setString("swift", bicSwiftView);
        props.setString("iban", ibanView);
        props.setString("pin", pinView);
        props.setString("bank_phone", bankPhoneView);
    }

    @Override
    public final void loadItem(SecureItem secureItem, SecureItemProperties secureItemProperties) {
        super.loadItem(secureItem, secureItemProperties);
        // The name comes from the item, and every other field comes from the properties.
        nameView.setText(secureItem.getName());
        bankNameView.setText(secureItemProperties.getString("bank_name"));
        nameOnAccountView.setText(secureItemProperties.getString("nameOnAccount"));
        accountNumberView.setText(secureItemProperties.getString("accountNumber"));
        routingNumberView.setText(secureItemProperties.getString("routingNumber"));
        bicSwiftView.setText(secureItemProperties.getString("swift"));
        ibanView.setText(secureItemProperties.getString("iban"));
        pinView.setText(secureItemProperties.getString("pin"));
        bankPhoneView.setText(secureItemProperties.getString("bank_phone"));
    }
}
