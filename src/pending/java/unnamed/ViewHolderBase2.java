package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

/**
 * A FastAdapter row (IItem) as the app's list hooks and tree helpers take it; the app's row bases
 * implement it.
 */
public interface ViewHolderBase2<VH extends RecyclerView.ViewHolder> extends IItem<VH> {
}
