/*
 * Shows an alarm secure item. The name, alarm code, company and phone number go to plain fields,
 * and the password goes to a ReadOnlyPasswordView with its last-modified age. passwordView must be
 * bound before bindProperties runs.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

import unnamed.ItemViewFragment;

public class ViewSecureItemAlarmFragment extends ItemViewFragment {

    @BindView(R.id.fr_vwim_password)
    ReadOnlyPasswordView passwordView;

    @Override
    public final void bindProperties(SecureItem secureItem, SecureItemProperties p) {
        super.bindProperties(secureItem, p);

        setFieldText(R.id.fr_vwim_name, secureItem.getName());
        setFieldText(R.id.fr_vwim_code, p.getString("alarm_code"));
        // setPassword also stores the item that the view reports when the password is revealed.
        // This fragment never disables the password view.
        passwordView.setPassword(secureItem, p.getString("password"));
        passwordView.setAge(p.getLastModifiedDate("password"));
        setFieldText(R.id.fr_vwim_alarm_company, p.getString("alarm_company"));
        setFieldText(R.id.fr_vwim_phone_number, p.getString("phoneNumber"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_item_alarm, container, false);
        return view;
    }

}
