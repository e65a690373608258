package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.ISubItem;

/**
 * FastAdapter's ISubItem (a row with a parent) under the short name its callers use.
 */
public interface iw1<VH extends RecyclerView.ViewHolder> extends ISubItem<VH>, vv1<VH> {
}
