package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

/**
 * The FastAdapter of a list screen, built over its sections (fromSections).
 */
public class ItemAdapter<Item extends IItem<? extends RecyclerView.ViewHolder>> extends FlexibleViewHolder<Item> {

    /** A row with a swipe layout (the view id of that layout). */
    public interface Swipeable {
        int getSwipeId();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ItemAdapter fromSections(List<? extends IAdapter> sections) {
        ItemAdapter adapter = new ItemAdapter();
        adapter.addAdapters(sections);
        return adapter;
    }
}
