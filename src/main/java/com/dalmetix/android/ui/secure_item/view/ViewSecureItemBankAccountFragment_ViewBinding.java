/*
 * Fills the six TextView fields of ViewSecureItemBankAccountFragment from the given root view,
 * looking each up by the layout id that matches its field.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ViewSecureItemBankAccountFragment_ViewBinding implements Unbinder {
    @UiThread
    public ViewSecureItemBankAccountFragment_ViewBinding(ViewSecureItemBankAccountFragment fragment, View source) {
        // Only the name field uses the combined lookup. The others are found as plain views and
        // then cast, each with a description naming the field it fills.
        fragment.nameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_name, "field 'nameView'", TextView.class);
        fragment.bankNameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_bank_name, source, "field 'bankNameView'"), R.id.fr_vwim_bank_name, "field 'bankNameView'", TextView.class);
        fragment.nameOnAccountView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_name_on_account, source, "field 'nameOnAccountView'"), R.id.fr_vwim_name_on_account, "field 'nameOnAccountView'", TextView.class);
        fragment.accountNumberView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_account_number, source, "field 'accountNumberView'"), R.id.fr_vwim_account_number, "field 'accountNumberView'", TextView.class);
        fragment.routingNumberView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_routing_number, source, "field 'routingNumberView'"), R.id.fr_vwim_routing_number, "field 'routingNumberView'", TextView.class);
        // No click listeners are attached, so every field here is display only.
        fragment.pinView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_pin, source, "field 'pinView'"), R.id.fr_vwim_pin, "field 'pinView'", TextView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
