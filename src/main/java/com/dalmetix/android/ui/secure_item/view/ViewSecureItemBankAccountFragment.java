/*
 * Shows a bank account secure item as six plain text fields: name, bank name, name on account,
 * account number, routing number and PIN. Each value is copied straight from the item's
 * properties, and this class adds no masking or enabling logic. The six text views must be bound
 * before bindProperties runs.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

import unnamed.ItemViewFragment;

public class ViewSecureItemBankAccountFragment extends ItemViewFragment {

    @BindView(R.id.fr_vwim_name)
    TextView nameView;
    @BindView(R.id.fr_vwim_bank_name)
    TextView bankNameView;
    @BindView(R.id.fr_vwim_name_on_account)
    TextView nameOnAccountView;
    @BindView(R.id.fr_vwim_account_number)
    TextView accountNumberView;
    @BindView(R.id.fr_vwim_routing_number)
    TextView routingNumberView;
    @BindView(R.id.fr_vwim_pin)
    TextView pinView;

    @Override
    public final void bindProperties(SecureItem secureItem, SecureItemProperties p) {
        super.bindProperties(secureItem, p);

        nameView.setText(secureItem.getName());
        bankNameView.setText(p.getString("bank_name"));
        nameOnAccountView.setText(p.getString("nameOnAccount"));
        accountNumberView.setText(p.getString("accountNumber"));
        routingNumberView.setText(p.getString("routingNumber"));
        pinView.setText(p.getString("pin"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment
        // framework adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_view_item_bank_account, container, false);
        return view;
    }

}
