/*
 * Adapts a list of SecureItem entries for an address-bar dropdown, where each row shows the item's
 * name and the host taken from its login URL. getCount, getItem and getView all read secureItems.
 * getFilter returns one AdapterFilter that was built against this adapter. Row views are reused
 * through AddressBarAdapter.ViewHolder, which is kept in each view's tag.
 */
package com.dalmetix.android.ui.securebrowser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;


import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.securebrowser.SecureBrowserFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterFilter;

public final class AddressBarSecureItemAdapter extends BaseAdapter implements Filterable {

    public final ArrayList secureItems = new ArrayList();
    public final AdapterFilter filter = new AdapterFilter(this, 0);
    public final LayoutInflater inflater;
    public List items;

    public AddressBarSecureItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    // Clamps the position into the bounds of the filtered list
    @Override
    public final SecureItem getItem(int pos) {
        // A position of -1 maps to the first row, and any position past the end maps to the last
        // row; with a size of 3, position 7 reads index 2.
        if (pos == -1) {
            pos = 0;
        } else if (pos >= secureItems.size()) {
            pos = secureItems.size() - 1;
        }
        return (SecureItem) secureItems.get(pos);
    }

    @Override
    public final int getCount() {
        return secureItems.size();
    }

    @Override
    public final Filter getFilter() {
        return filter;
    }

    @Override
    public final long getItemId(int position) {
        // The row id comes from the hash code of the SecureItem's id, not from the position.
        return ((SecureItem) secureItems.get(position)).getId().hashCode();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AddressBarAdapter.ViewHolder viewHolder;
        // A recycled view already carries its holder in its tag, so only a new view is inflated
        // and tagged.
        if (convertView != null) {
            viewHolder = (AddressBarAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.view_address_bar_secure_item, parent, false);
            viewHolder = new AddressBarAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        SecureItem secureItem = getItem(position);
        viewHolder.title.setText(secureItem.getName());
        // The subtitle is only the host part of the login URL, as returned by
        // SecureBrowserFragment.extractHost.
        viewHolder.subTitle.setText(SecureBrowserFragment.extractHost(secureItem.getLoginUrl()));
        return convertView;
    }
}
