package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

/**
 * FastAdapter under the name the list screens' click hooks take (ViewHook.onClick); of(sections)
 * builds one over the given item sections.
 */
public class FlexibleViewHolder<Item extends IItem<? extends RecyclerView.ViewHolder>> extends FastAdapter<Item> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static FlexibleViewHolder of(List<? extends IAdapter> sections) {
        FlexibleViewHolder adapter = new FlexibleViewHolder();
        adapter.addAdapters(sections);
        return adapter;
    }
}
