package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.es4;

/**
 * Binds nine EditTexts by id. Only nameView uses the shared fr_si_name id; the rest use fr_siba_
 * ids.
 */
public class SecureItemBankAccountFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemBankAccountFragment_ViewBinding(SecureItemBankAccountFragment secureItemBankAccountFragment
            , View view) {
        super();
        // Only accountNumberView is bound with es4.d on the root view. The others use es4.c
        // followed by es4.b, each with its own id and field description.
        secureItemBankAccountFragment.accountNumberView = es4.d(view, R.id.fr_siba_account_number, "field 'accountNumberView'", EditText.class);
        secureItemBankAccountFragment.bankNameView = es4.b(es4.c(R.id.fr_siba_bank_name, view,
                "field 'bankNameView'"), R.id.fr_siba_bank_name, "field 'bankNameView'", EditText.class);
        secureItemBankAccountFragment.bankPhoneView = es4.b(es4.c(R.id.fr_siba_bank_phone, view,
                "field 'bankPhoneView'"), R.id.fr_siba_bank_phone, "field 'bankPhoneView'", EditText.class);
        secureItemBankAccountFragment.bicSwiftView = es4.b(es4.c(R.id.fr_siba_bic_swift, view,
                "field 'bicSwiftView'"), R.id.fr_siba_bic_swift, "field 'bicSwiftView'", EditText.class);
        secureItemBankAccountFragment.ibanView = es4.b(es4.c(R.id.fr_siba_iban, view, "field " +
                "'ibanView'"), R.id.fr_siba_iban, "field 'ibanView'", EditText.class);
        secureItemBankAccountFragment.nameOnAccountView = es4.b(es4.c(R.id.fr_siba_name_on_account,
                view, "field 'nameOnAccountView'"), R.id.fr_siba_name_on_account, "field " +
                "'nameOnAccountView'", EditText.class);
        secureItemBankAccountFragment.nameView = es4.b(es4.c(R.id.fr_si_name, view, "field " +
                "'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        secureItemBankAccountFragment.pinView = es4.b(es4.c(R.id.fr_siba_pin, view, "field " +
                "'pinView'"), R.id.fr_siba_pin, "field 'pinView'", EditText.class);
        // The id is split across lines but is still R.id.fr_siba_routing_number.
        secureItemBankAccountFragment.routingNumberView = es4.b(es4.c(R.id
                .fr_siba_routing_number, view, "field 'routingNumberView'"), R.id
                .fr_siba_routing_number, "field 'routingNumberView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
