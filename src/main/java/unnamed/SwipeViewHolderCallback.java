/*
 * Lets swipe handling get a row's foreground view and reset a view holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeViewHolderCallback {
    View getForegroundView(RecyclerView.ViewHolder viewHolder);

    void resetViewHolder(RecyclerView.ViewHolder viewHolder);
}
