package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import java.util.Collections;
import java.util.List;

/**
 * The FastAdapter of a list screen, built over one section or several (with, fromSections).
 */
public class ItemAdapter<Item extends IItem<? extends RecyclerView.ViewHolder>> extends FlexibleViewHolder<Item> {

    /** A row with a swipe layout (the view id of that layout). */
    public interface Swipeable {
        int getSwipeId();
    }

    @SuppressWarnings("rawtypes")
    public static ItemAdapter with(IAdapter section) {
        return fromSections(Collections.singletonList(section));
    }

    @SuppressWarnings("rawtypes")
    public static ItemAdapter with(List<? extends IAdapter> sections) {
        return fromSections(sections);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ItemAdapter fromSections(List<? extends IAdapter> sections) {
        ItemAdapter adapter = new ItemAdapter();
        adapter.addAdapters(sections);
        return adapter;
    }
}
