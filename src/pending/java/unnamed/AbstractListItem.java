package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.adapter.item.BaseItem;

import java.util.List;

/**
 * A list row that binds its holder in bindViewHolder and can show a check mark (checked).
 */
public abstract class AbstractListItem extends BaseItem<RecyclerView.ViewHolder> {
    public boolean checked;

    public void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder holder, List<?> payloads) {
        bindViewHolder(holder, payloads);
    }
}
