package unnamed;

import android.view.View;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.SecureItemEditEvent;
import com.dalmetix.android.ui.secure_item.SecureItemsFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * A long press on an item of the items list opens it for editing, where its owner may edit it.
 */
public final class SecureItemLongClickHandler extends RecyclerViewHelper {
    public final SecureItemsFragment fragment;

    public SecureItemLongClickHandler(SecureItemsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemEvent(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 item) {
        SecureItem secureItem = SecureItemClickHandler.secureItemOf(item);
        if (secureItem == null || (!secureItem.isOwner() && !secureItem.isEditor())) {
            return false;
        }
        EventBus.getDefault().post(new SecureItemEditEvent(secureItem));
        return true;
    }
}
