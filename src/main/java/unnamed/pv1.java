package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.ISubItem;

import java.util.List;

/**
 * FastAdapter's IExpandable (a row with sub rows) under the short name its callers use.
 */
public interface pv1<VH extends RecyclerView.ViewHolder> extends IExpandable<VH>, iw1<VH> {
    /** The sub rows: getSubItems(). */
    default List<ISubItem<?>> b() {
        return getSubItems();
    }
}
