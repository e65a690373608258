package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The tag manager's name for its list adapter (TagListAdapter).
 */
public final class ManageTagsAdapter extends TagListAdapter {
    public ManageTagsAdapter(Context context, RecyclerView recyclerView, ManageTagsFragment fragment) {
        super(context, recyclerView, fragment);
    }
}
