/*
 * Binds the nine EditText fields of SecureItemBankAccountFragment from its root view; nothing here
 * sets a click listener. Each lookup is required, so a missing id or a view that is not an
 * EditText makes the ButterKnife Utils call throw with the field description in its message. The
 * fields are assigned in alphabetical order. Because each lookup is independent, that order only
 * affects which failure surfaces first.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;

public class SecureItemBankAccountFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemBankAccountFragment_ViewBinding(SecureItemBankAccountFragment secureItemBankAccountFragment
            , View view) {
        super();
        // Only accountNumberView is bound with Utils.findRequiredViewAsType on the root view. The
        // others use Utils.findRequiredView followed by Utils.castView, each with its own id and
        // field description.
        secureItemBankAccountFragment.accountNumberView = Utils.findRequiredViewAsType(view, R.id.fr_siba_account_number, "field 'accountNumberView'", EditText.class);
        secureItemBankAccountFragment.bankNameView = Utils.castView(Utils.findRequiredView(view, R.id.fr_siba_bank_name,
                "field 'bankNameView'"), R.id.fr_siba_bank_name, "field 'bankNameView'", EditText.class);
        secureItemBankAccountFragment.bankPhoneView = Utils.castView(Utils.findRequiredView(view, R.id.fr_siba_bank_phone,
                "field 'bankPhoneView'"), R.id.fr_siba_bank_phone, "field 'bankPhoneView'", EditText.class);
        secureItemBankAccountFragment.bicSwiftView = Utils.castView(Utils.findRequiredView(view, R.id.fr_siba_bic_swift,
                "field 'bicSwiftView'"), R.id.fr_siba_bic_swift, "field 'bicSwiftView'", EditText.class);
        secureItemBankAccountFragment.ibanView = Utils.castView(Utils.findRequiredView(view, R.id.fr_siba_iban, "field " +
                "'ibanView'"), R.id.fr_siba_iban, "field 'ibanView'", EditText.class);
        secureItemBankAccountFragment.nameOnAccountView = Utils.castView(Utils.findRequiredView(view,
                R.id.fr_siba_name_on_account, "field 'nameOnAccountView'"), R.id.fr_siba_name_on_account, "field " +
                "'nameOnAccountView'", EditText.class);
        // fr_si_name is shared with the alarm, address and application layouts, while the other
        // ids here carry the fr_siba prefix.
        secureItemBankAccountFragment.nameView = Utils.castView(Utils.findRequiredView(view, R.id.fr_si_name, "field " +
                "'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        secureItemBankAccountFragment.pinView = Utils.castView(Utils.findRequiredView(view, R.id.fr_siba_pin, "field " +
                "'pinView'"), R.id.fr_siba_pin, "field 'pinView'", EditText.class);
        // This is the last binding; after it, all nine fields that saveItem, loadItem and
        // disableEditing read are set.
        secureItemBankAccountFragment.routingNumberView = Utils.castView(Utils.findRequiredView(view, R.id
                .fr_siba_routing_number, "field 'routingNumberView'"), R.id
                .fr_siba_routing_number, "field 'routingNumberView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
