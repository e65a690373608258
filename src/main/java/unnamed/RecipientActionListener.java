/*
 * Supplies the delete button of a swiped recipient row and, on its click, removes that row's
 * recipient from the editor the variant names, then has that editor redraw its recipients.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.ShareEditFragment;
import com.dalmetix.android.ui.share.model.RecipientSwipeItem;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.v6.ui.sharing.fragment.ShareEditFragmentV6;
import com.mikepenz.fastadapter.FastAdapter;

/**
 * The delete action behind a swiped recipient row of the share editor (v5 0, v6 1): the
 * recipient leaves the share being edited.
 */
public final class RecipientActionListener extends cf3 {
    public final Object fragment;
    public final int variant;

    public RecipientActionListener(Object fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public View onBind(RecyclerView.ViewHolder holder) {
        // The row's in_sd_delete view is the one returned for this listener.
        return holder.itemView.findViewById(R.id.in_sd_delete);
    }

    @Override
    public void c(View view, int position, FastAdapter fastAdapter, vv1 item) {
        ShareRecipient recipient = ((RecipientSwipeItem) item).recipient;
        // Variant 0 edits the v5 share batch; any other value takes the v6 path, where fragment
        // must be a ShareEditFragmentV6 or the cast fails.
        if (variant == 0) {
            ShareEditFragment editor = (ShareEditFragment) fragment;
            editor.shareBatch.removeRecipient(recipient);
            editor.updateRecipientsData();
        } else {
            ShareEditFragmentV6 editor = (ShareEditFragmentV6) fragment;
            // A recipient with a null id is matched by equals; with an id, every list entry
            // carrying that id is removed, whatever its other fields.
            editor.recipients.removeIf(other -> recipient.id == null ? recipient.equals(other) : java.util.Objects.equals(((ShareRecipient) other).id, recipient.id));
            editor.refreshRecipients();
        }
    }
}
