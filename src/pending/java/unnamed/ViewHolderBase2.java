package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A FastAdapter row (IItem, vv1) as the app's list hooks and tree helpers take it; the app's row
 * bases implement it.
 */
public interface ViewHolderBase2<VH extends RecyclerView.ViewHolder> extends vv1<VH> {
}
