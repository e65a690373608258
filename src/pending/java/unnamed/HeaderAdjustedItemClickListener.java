/*
 * Wraps an item click listener on a grid so that each click reaches it with a position recomputed
 * from the grid, while the adapter view, clicked view and id pass through unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import de.mrapp.android.util.view.HeaderAndFooterGridView;

public final class HeaderAdjustedItemClickListener implements AdapterView.OnItemClickListener {

    public final HeaderAndFooterGridView gridView;
    public final AdapterView.OnItemClickListener listener;

    public HeaderAdjustedItemClickListener(HeaderAndFooterGridView gridView, AdapterView.OnItemClickListener listener) {
        this.gridView = gridView;
        this.listener = listener;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The value passed on is whatever HeaderAndFooterGridView.a returns for this grid and the
        // raw position.
        int newPosition = HeaderAndFooterGridView.a(this.gridView, position);
        this.listener.onItemClick(adapterView, view, newPosition, id);
    }
}
