/*
 * A headings row that binds no data: the view holder is an empty anonymous subclass, and the row
 * shows only what item_score_table_header inflates.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.mikepenz.fastadapter.IParentItem;
import com.mikepenz.fastadapter.ISubItem;

/**
 * The column headings row at the top of an open security score section.
 */
public final class ScoreTableHeaderItem extends BaseListItem implements ISubItem<RecyclerView.ViewHolder> {

    public ScoreTableHeaderItem() {
        // Taps on the headings row must not select it.
        this.selectable = false;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_score_table_header;
    }

    @Override
    public IParentItem getParent() {
        // No parent is stored, because setParent drops its argument, so this returns null even
        // after the adapter assigns one.
        return null;
    }

    @Override
    public void setParent(IParentItem parent) {
    }

    @Override
    public int getType() {
        // The layout id doubles as the view type, so all headings rows share one view-holder pool.
        return R.layout.item_score_table_header;
    }
}
