/*
 * Base for item callbacks: subclasses must supply onItemEvent, getForegroundView returns null
 * unless overridden, and resetViewHolder is a final no-op, so subclasses cannot change what reset
 * does.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewHelper implements SwipeViewHolderCallback {
    public abstract boolean onItemEvent(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 holder);

    @Override // unnamed.SwipeViewHolderCallback
    public View getForegroundView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    @Override // unnamed.SwipeViewHolderCallback
    public final void resetViewHolder(RecyclerView.ViewHolder viewHolder) {
    }
}
