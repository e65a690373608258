/*
 * Supplies address-bar suggestions from a list of SecureItem objects, showing each item's name
 * above a host derived from its login URL. setItems stores the full list, but rows come only from
 * filteredItems, which SearchFilter fills. performFiltering keeps the items whose login URL
 * contains the typed text, ignoring case, and publishResults copies those matches in and notifies
 * the list. Until a filter pass has been published, the adapter reports zero rows. Rows reuse
 * recycled views through a ViewHolder kept in each view's tag.
 */
package com.dalmetix.android.ui.securebrowser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.securebrowser.SecureBrowserFragment;

import java.util.ArrayList;
import java.util.List;

public class AddressBarAdapter extends BaseAdapter implements Filterable {

    /**
     * One filter instance is shared for the adapter's lifetime and handed out by getFilter.
     */
    public final Filter filter = new SearchFilter();

    public final LayoutInflater inflater;
    /**
     * Rows actually shown; the whole list is replaced on each published filter result.
     */
    public final List<SecureItem> filteredItems = new ArrayList<>();
    /**
     * Full candidate list read by the filter; while it is null, filtering yields no matches.
     */
    public List<SecureItem> items;

    public AddressBarAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public SecureItem getItem(int position) {
        // Positions past the end are clamped to the last row; on an empty list that index is -1
        // and get throws IndexOutOfBoundsException.
        if (position >= filteredItems.size()) {
            position = filteredItems.size() - 1;
        }

        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the hash of the item's id, so it follows the item rather than its
        // position.
        return filteredItems.get(position).getId().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in its tag, so the view lookups in ViewHolder
        // run once per inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.view_address_bar_secure_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        SecureItem item = getItem(position);
        String title = item.getName();
        // The subtitle shows only what SecureBrowserFragment.extractHost derives from the login
        // URL, not the whole URL.
        String subTitle = SecureBrowserFragment.extractHost(item.getLoginUrl());

        holder.title.setText(title);
        holder.subTitle.setText(subTitle);

        return convertView;
    }

    /**
     * New items alone do not refilter: filteredItems keeps its old contents until the filter runs
     * again.
     */
    public void setItems(List<SecureItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public static class ViewHolder {

        @BindView(R.id.vw_ab_si_title)
        public TextView title;

        @BindView(R.id.vw_ab_si_sub_title)
        public TextView subTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class SearchFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<SecureItem> matches = new ArrayList<>();

            // A null constraint, which Filter passes when filtering is cleared, yields an empty
            // result rather than the full list.
            if (items != null && constraint != null) {
                for (int i = 0; i < items.size(); i++) {
                    // Matching is a substring test on the login URL, not on the name, with both
                    // sides lower-cased; typing "mail" matches a URL containing "MAIL".
                    if (items.get(i).getLoginUrl().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        matches.add(items.get(i));
                    }
                }
            }

            FilterResults results = new FilterResults();
            // results.values is a new list; filteredItems is updated from it on the UI thread.
            results.values = matches;
            results.count = matches.size();

            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence constraint, FilterResults results) {
            filteredItems.clear();
            filteredItems.addAll((List<SecureItem>) results.values);
            // With no matches the adapter calls notifyDataSetInvalidated instead of
            // notifyDataSetChanged, telling the attached view the data is no longer valid.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }
}
