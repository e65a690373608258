package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.ui.tag.base.BaseTagsAdapter;

import java.util.AbstractList;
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
}
