package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.v6.ui.settings.recycle.item.RecycleBinItem$ViewHolder;

/**
 * Overrides are final, so every recycle bin row shares one layout, one type id and one holder
 * class.
 */
public abstract class RecycleBinItemModel extends BaseListItem implements CountedValue {

    @Override
    public final int getCount() {
        return R.id.it_rb_swipe;
    }

    @Override
    public final int getType() {
        return R.id.it_rb_name;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_recycle_bin;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        // The view goes to ButterKnife before the holder is returned.
        RecycleBinItem$ViewHolder viewHolder = new RecycleBinItem$ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }
}
