package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

/**
 * FastAdapter's IItem under the short name its callers use; the app's list rows implement it
 * through their base classes.
 */
public interface vv1<VH extends RecyclerView.ViewHolder> extends IItem<VH> {
}
