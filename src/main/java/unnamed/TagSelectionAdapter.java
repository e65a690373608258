package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.ui.tag.base.BaseTagsAdapter;

import java.util.ArrayList;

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
}
