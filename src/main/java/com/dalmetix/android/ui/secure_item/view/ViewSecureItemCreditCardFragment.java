/*
 * Shows a credit card secure item as text fields: name, name on card, card number, expiry month
 * and year, security code and PIN. The expiry is read as one date property and split across two
 * fields. All seven text views must be bound before bindProperties runs.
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

import org.joda.time.base.AbstractDateTime;

import unnamed.ItemViewFragment;

public class ViewSecureItemCreditCardFragment extends ItemViewFragment {

    @BindView(R.id.fr_vwim_name)
    TextView nameView;
    @BindView(R.id.fr_vwim_name_on_card)
    TextView nameOnCardView;
    @BindView(R.id.fr_vwim_card_number)
    TextView cardNumberView;
    @BindView(R.id.fr_vwim_expires_month)
    TextView expiresMonthView;
    @BindView(R.id.fr_vwim_expires_year)
    TextView expiresYearView;
    @BindView(R.id.fr_vwim_security_code)
    TextView securityCodeView;
    @BindView(R.id.fr_vwim_pin)
    TextView pinView;

    @Override
    public final void bindProperties(SecureItem secureItem, SecureItemProperties p) {
        super.bindProperties(secureItem, p);

        nameView.setText(secureItem.getName());
        nameOnCardView.setText(p.getString("nameOnCard"));
        cardNumberView.setText(p.getString("cardNumber"));
        // If the expires property is missing, the month and year views are left untouched and keep
        // whatever text they already show.
        AbstractDateTime expires = p.getDate("expires");
        if (expires != null) {
            // Joda months run from 1 to 12 and String.valueOf adds no padding, so month 3 shows as
            // 3, not 03, and the year shows as its full number.
            String month = String.valueOf(expires.getMonthOfYear());
            String year = String.valueOf(expires.getYear());
            expiresMonthView.setText(month);
            expiresYearView.setText(year);
        }
        securityCodeView.setText(p.getString("security_code"));
        pinView.setText(p.getString("pin"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_item_credit_card, container, false);
        return view;
    }

}
