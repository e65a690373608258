package unnamed;

import android.view.View;

import com.dalmetix.android.adapter.item.SecureItemRowItem;
import com.dalmetix.android.adapter.item.SecureItemTileItem;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.ui.secure_item.SecureItemsFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * A tap on an item of the items list (row or tile) opens it: its view event goes to the host
 * (the main screen shows it, the item chooser picks it). Other rows are left to other handlers.
 */
public final class SecureItemClickHandler extends RecyclerViewHelper {
    public final SecureItemsFragment fragment;

    public SecureItemClickHandler(SecureItemsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemEvent(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 item) {
        SecureItem secureItem = secureItemOf(item);
        if (secureItem == null) {
            return false;
        }
        EventBus.getDefault().post(new SecureItemViewEvent(secureItem));
        return true;
    }

    /** The item of a row or tile of the items list; null for other rows. */
    public static SecureItem secureItemOf(Object row) {
        if (row instanceof SecureItemRowItem) {
            return ((SecureItemRowItem) row).item;
        }
        if (row instanceof SecureItemTileItem) {
            return ((SecureItemTileItem) row).item;
        }
        return null;
    }
}
