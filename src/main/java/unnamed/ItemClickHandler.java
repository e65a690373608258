package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.adapter.item.SecureItemRowItem;
import com.dalmetix.android.adapter.item.SecureItemRowItem$ViewHolder;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.ui.share.ShareEditFragment;
import com.dalmetix.android.ui.share.ShareItemsFragment;
import com.dalmetix.android.v6.ui.sharing.fragment.ShareEditFragmentV6;
import com.dalmetix.android.v6.ui.sharing.fragment.ShareEditItemsFragmentV6;
import com.mikepenz.fastadapter.FastAdapter;

import kotlin.jvm.functions.Function4;

import org.greenrobot.eventbus.EventBus;

/**
 * Taps on share rows. In the share editors (v5 0, v6 1) an item row opens the item read-only;
 * in the item pickers (v5 2, v6 3) a tap selects or deselects the row with its sub rows, and
 * deselecting also clears the folders above it; the header's count follows.
 */
public final class ItemClickHandler extends cf3 implements Function4<View, Object, Object, Integer, Boolean> {
    public final Object host;
    public final int variant;

    public ItemClickHandler(ShareEditFragment host) {
        this(host, 0);
    }

    /** The v6 share editor (1): its item rows open the same way. */
    public ItemClickHandler(ShareEditFragmentV6 host) {
        this(host, 1);
    }

    public ItemClickHandler(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public View onBind(RecyclerView.ViewHolder holder) {
        return holder instanceof SecureItemRowItem$ViewHolder ? ((SecureItemRowItem$ViewHolder) holder).contentView : null;
    }

    @Override
    public void c(View view, int position, FastAdapter fastAdapter, vv1 item) {
        EventBus.getDefault().postSticky(new SecureItemViewEvent(((SecureItemRowItem) item).item));
    }

    @Override
    public Boolean invoke(View view, Object adapter, Object row, Integer position) {
        ViewHolderBase2 item = (ViewHolderBase2) row;
        if (!item.isSelectable()) {
            return false;
        }
        boolean selected = item.isSelected();
        if (host instanceof ShareItemsFragment) {
            ShareItemsFragment fragment = (ShareItemsFragment) host;
            fragment.applySelection(item, !selected);
            if (selected) {
                fragment.deselectParent(item);
            }
            fragment.updateSelectedCount();
        } else {
            ShareEditItemsFragmentV6 fragment = (ShareEditItemsFragmentV6) host;
            fragment.setItemSelected(item, !selected);
            if (selected) {
                fragment.deselectParent(item);
            }
            fragment.updateSelectedCount();
        }
        return true;
    }
}
