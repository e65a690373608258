/*
 * Shows a saved instant messenger entry read-only. The companion binding class fills the view
 * fields, and showItem then copies the item name and the server_address, port, username and
 * password properties into them. The username copy control and the password view are enabled only
 * when StringUtils.isEmpty reports their value non-empty.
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
import unnamed.StringUtils;

public class ViewSecureItemInstantMessengerFragment extends ItemViewFragment {

    @BindView(R.id.fr_vwim_name)
    TextView nameView;

    @BindView(R.id.fr_vwim_server_address)
    TextView serverAddressView;

    @BindView(R.id.fr_vwim_port)
    TextView portView;

    @BindView(R.id.fr_vwim_username)
    TextView usernameView;

    @BindView(R.id.fr_vwim_username_copy)
    View usernameCopyView;

    @BindView(R.id.fr_vwim_password)
    ReadOnlyPasswordView passwordView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_item_instant_messenger, container, false);
    }

    @Override
    public final void showItem(SecureItem secureItem, SecureItemProperties properties) {
        // The base class handles the item first; the lines below fill only this fragment's own
        // views.
        super.showItem(secureItem, properties);
        nameView.setText(secureItem.getName());
        serverAddressView.setText(properties.getString("server_address"));
        portView.setText(properties.getString("port"));
        String username = properties.getString("username");
        usernameView.setText(username);
        // With an empty username the copy control is disabled, because there would be nothing to
        // copy.
        usernameCopyView.setEnabled(!StringUtils.isEmpty(username));
        String password = properties.getString("password");
        // The item goes along with the password. The age shown below is the last-modified date of
        // the password property, not of the item.
        passwordView.setPassword(secureItem, password);
        passwordView.setEnabled(!StringUtils.isEmpty(password));
        passwordView.setAge(properties.getLastModifiedDate("password"));
    }
}
