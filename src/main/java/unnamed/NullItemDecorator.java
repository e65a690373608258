/*
 * No-op SwipeViewHolderCallback: it reports no foreground view for any view holder and does
 * nothing on reset, so swipe handling has no view to move or restore.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NullItemDecorator implements SwipeViewHolderCallback {

    @Override
    public final View getForegroundView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    @Override
    public final void resetViewHolder(RecyclerView.ViewHolder viewHolder) {
    }
}
