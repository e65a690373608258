package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.ui.tag.base.BaseTagsAdapter;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The tag manager's list: every tag; a tap offers the tag's options (rename, delete) through the
 * manager.
 */
public class TagListAdapter extends BaseTagsAdapter {
    public final ManageTagsFragment fragment;
    /** The tags as listed now. */
    public final List tags = new AbstractList() {
        @Override
        public Object get(int index) {
            return items.get(index);
        }

        @Override
        public int size() {
            return items.size();
        }
    };

    public TagListAdapter(Context context, RecyclerView recyclerView, ManageTagsFragment fragment) {
        super(context, recyclerView);
        this.fragment = fragment;
    }

    @Override
    public ActivityHook getClickListener() {
        return new SwitchingCallback(this, 0);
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
