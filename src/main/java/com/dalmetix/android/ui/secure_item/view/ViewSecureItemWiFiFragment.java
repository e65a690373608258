/*
 * Shows a Wi-Fi secure item. onCreateView inflates the Wi-Fi layout, and the matching binding
 * class fills the annotated view fields. bindItem relies on those fields being bound, then copies
 * the item name and the ssid, password, authentication and encryption properties into them.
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
import unnamed.StringUtils2;

public class ViewSecureItemWiFiFragment extends ItemViewFragment {

    @BindView(R.id.fr_vwim_name)
    TextView nameView;
    @BindView(R.id.fr_vwim_ssid)
    TextView ssidView;
    @BindView(R.id.fr_vwim_password)
    ReadOnlyPasswordView passwordView;
    @BindView(R.id.fr_vwim_authentication)
    TextView authenticationView;
    @BindView(R.id.fr_vwim_encryption)
    TextView encryptionView;

    @Override
    public final void bindItem(SecureItem secureItem, SecureItemProperties properties) {
        super.bindItem(secureItem, properties);
        nameView.setText(secureItem.getName());
        ssidView.setText(properties.getString("ssid"));
        // The password is read once and used for the shown value and for the enabled state.
        final String password = properties.getString("password");
        passwordView.setPassword(secureItem, password);
        // An empty password, as judged by StringUtils2.isEmpty, leaves the password view disabled.
        passwordView.setEnabled(!StringUtils2.isEmpty(password));
        // The age comes from the last-modified date stored for the "password" property, not from a
        // date for the whole item.
        passwordView.setAge(properties.getLastModifiedDate("password"));
        authenticationView.setText(properties.getString("authentication"));
        encryptionView.setText(properties.getString("encryption"));
    }

    //region boilerplate
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_view_item_wifi, viewGroup, false);
    }
    //endregion
}
