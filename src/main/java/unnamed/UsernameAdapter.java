/*
 * Drop-down adapter that filters items into matches. performFiltering builds the list on a worker
 * thread, and publishResults swaps it in on the UI thread. getCount, getItem and getView read only
 * matches. Items are compared through String.valueOf, so items may hold objects of any type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The usernames saved in the vault, offered while a username is typed (those containing the text). */
public final class UsernameAdapter extends BaseAdapter implements Filterable {
    public final Context context;
    /** Every username; the loader replaces the list and calls notifyDataSetChanged. */
    public List items = new ArrayList();
    /**
     * Starts empty, so nothing is offered until a filter pass has published.
     */
    private List<String> matches = new ArrayList<>();

    public UsernameAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    @Override
    public String getItem(int position) {
        return matches.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the row layout's root must be a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
        view.setText(getItem(position));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> found = new ArrayList<>();
                // A null constraint yields an empty list, which clears the suggestions.
                if (constraint != null) {
                    String typed = constraint.toString().toLowerCase(Locale.ROOT);
                    // Loops over a copy, so the worker thread does not walk the list while the
                    // loader swaps or changes it.
                    for (Object item : new ArrayList<Object>(items)) {
                        // Matching ignores case, but the exclusion does not: typing "Bob" over
                        // bob, Bob and bobby offers bob and bobby.
                        String username = String.valueOf(item);
                        // The exact text typed is not offered again.
                        if (username.toLowerCase(Locale.ROOT).contains(typed) && !username.contentEquals(constraint)) {
                            found.add(username);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Null values are taken as no matches.
                matches = results.values == null ? new ArrayList<>() : (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
