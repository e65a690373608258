/*
 * Shows a saved personal name entry. showItem copies the firstName, middleName and lastName
 * properties into three text views that the companion binding class fills. Unlike the other item
 * views here, it shows no item name and has no copy or password controls.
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

public class ViewSecureItemNameFragment extends ItemViewFragment {

    @BindView(R.id.fr_vwim_first_name)
    TextView firstNameView;

    @BindView(R.id.fr_vwim_middle_name)
    TextView middleNameView;

    @BindView(R.id.fr_vwim_last_name)
    TextView lastNameView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_item_name, container, false);
    }

    @Override
    public final void showItem(SecureItem secureItem, SecureItemProperties properties) {
        super.showItem(secureItem, properties);
        // These keys are camelCase, unlike the snake_case keys such as server_address used by the
        // other views; each must match the stored property name exactly.
        firstNameView.setText(properties.getString("firstName"));
        middleNameView.setText(properties.getString("middleName"));
        lastNameView.setText(properties.getString("lastName"));
    }
}
