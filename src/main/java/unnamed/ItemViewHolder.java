/*
 * RecyclerView view holder that keeps its own final reference to the given view, hiding the base
 * class's itemView field.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
	public final View itemView;

	public ItemViewHolder(View view) {
		super(view);
		this.itemView = view;
	}
}
