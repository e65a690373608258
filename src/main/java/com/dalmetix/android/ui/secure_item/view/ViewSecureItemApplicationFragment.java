/*
 * Shows an application secure item: the name, application and username as text, and the password
 * in a ReadOnlyPasswordView. Each control is enabled only when it has a value to act on. All bound
 * views must be set before bindProperties runs.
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

public class ViewSecureItemApplicationFragment extends ItemViewFragment {

    @BindView(R.id.fr_vwim_name)
    TextView nameView;
    @BindView(R.id.fr_vwim_application)
    TextView applicationView;
    @BindView(R.id.fr_vwim_username)
    TextView usernameView;
    @BindView(R.id.fr_vwim_username_copy)
    View usernameCopyView;
    @BindView(R.id.fr_vwim_password)
    ReadOnlyPasswordView passwordView;

    @Override
    public final void bindProperties(SecureItem secureItem, SecureItemProperties p) {
        super.bindProperties(secureItem, p);

        nameView.setText(secureItem.getName());
        applicationView.setText(p.getString("application"));
        String username = p.getString("username");
        usernameView.setText(username);
        // An empty username leaves its copy view disabled.
        usernameCopyView.setEnabled(!StringUtils.isEmpty(username));

        String password = p.getString("password");
        passwordView.setPassword(secureItem, password);
        // An empty password disables the password view, which also hides its strength indicator.
        // The text and item are still set before this call.
        passwordView.setEnabled(!StringUtils.isEmpty(password));
        passwordView.setAge(p.getLastModifiedDate("password"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_item_application, container, false);
        return view;
    }

}
