package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.ui.tag.base.BaseTagsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag picker's list: every tag with a check mark on the chosen ones; a tap chooses or
 * unchooses the tag.
 */
public final class TagSelectionAdapter extends BaseTagsAdapter {
    public ArrayList selectedTags = new ArrayList();

    public TagSelectionAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public boolean isChecked(Tag tag) {
        return selectedTags.contains(tag);
    }

    @Override
    public ActivityHook getClickListener() {
        return new DispatchingCallback(this, 0);
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List<Tag> newItems) {
        List<Tag> oldItems = new ArrayList<>(items);
        return new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                String oldId = oldItems.get(oldPosition).getId();
                return oldId != null && oldId.equals(newItems.get(newPosition).getId());
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                String oldName = oldItems.get(oldPosition).getName();
                return oldName != null && oldName.equals(newItems.get(newPosition).getName());
            }
        };
    }
}
