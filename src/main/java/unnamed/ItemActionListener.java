/*
 * Provides the delete action for a swiped item row in either share editor. onBind hands the row's
 * delete view to the click hook, and c removes the row's item from the editor's shared data and
 * then refreshes the editor's list.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.ShareEditFragment;
import com.dalmetix.android.v6.ui.sharing.fragment.ShareEditFragmentV6;
import com.mikepenz.fastadapter.FastAdapter;

/**
 * The delete action behind a swiped item row of the share editor (v5 or v6): the item leaves the
 * share being edited.
 */
public final class ItemActionListener extends cf3 {
    /**
     * This is held as Object because it may be either editor type, which have no shared type here;
     * c checks which one it is with instanceof and casts it.
     */
    public final Object fragment;

    public ItemActionListener(ShareEditFragment fragment) {
        this.fragment = fragment;
    }

    public ItemActionListener(ShareEditFragmentV6 fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onBind(RecyclerView.ViewHolder holder) {
        // Clicks on this view of the row, the delete button of the swipe layout, are what reach c.
        return holder.itemView.findViewById(R.id.in_sd_delete);
    }

    @Override
    public void c(View view, int position, FastAdapter fastAdapter, vv1 item) {
        if (fragment instanceof ShareEditFragment) {
            ShareEditFragment editor = (ShareEditFragment) fragment;
            editor.sharedData.removeItem((LabeledEntity) item);
            // Without this refresh the removed item would still show as a row.
            editor.updateItems();
        } else {
            ShareEditFragmentV6 editor = (ShareEditFragmentV6) fragment;
            editor.sharedData.removeItem((LabeledEntity) item);
            editor.refreshItems();
        }
    }
}
