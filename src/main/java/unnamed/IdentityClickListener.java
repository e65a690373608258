/*
 * Handles debounced clicks in two modes chosen by the constructor: fragment mode, which holds an
 * IdentityFragment, and list-row mode, which holds a view holder, the bound list and the
 * IdentitiesFragment host. onDebouncedClick checks holder first. In row mode it finds the clicked
 * identity from the holder's current adapter position, then either posts an IdentityViewEvent on
 * the default EventBus or opens a delete confirmation. In fragment mode it forwards the click to
 * the fragment's picture, item or save handler.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.event.IdentityViewEvent;
import com.dalmetix.android.fragment.IdentitiesFragment;
import com.dalmetix.android.fragment.IdentityFragment;
import com.dalmetix.android.widget.IdentitySecureItemView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * One listener serves several controls, with clickKind picking the action: 0 and 1 choose a
 * picture, 2 to 8 open the clicked item, and any other value saves.
 * Built for an identities list row (holder, list, host), 0 opens the row's identity and 1 asks to
 * delete it.
 */
public final class IdentityClickListener extends DebouncedClickListener {
    public final IdentityFragment fragment;

    /**
     * Fragment mode: holder stays null, which sends every click to the switch below.
     */
    public IdentityClickListener(IdentityFragment fragment, int clickKind) {
        this.clickKind = clickKind;
        this.fragment = fragment;
        this.holder = null;
        this.list = null;
        this.host = null;
    }

    public final int clickKind;
    public final IdentityViewHolder holder;
    public final List list;
    public final IdentitiesFragment host;

    /**
     * Row mode: list must be the same list the adapter binds, because the adapter position is used
     * as an index into it.
     */
    public IdentityClickListener(IdentityViewHolder holder, int clickKind, List list, IdentitiesFragment host) {
        this.clickKind = clickKind;
        this.fragment = null;
        this.holder = holder;
        this.list = list;
        this.host = host;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (holder != null) {
            // The position is read at click time rather than bind time, so it follows items
            // inserted or removed since the row was bound.
            int position = holder.getBindingAdapterPosition();
            // -1 is RecyclerView's no-position value, for example while the row is being removed,
            // and such a click is dropped.
            if (position == -1) {
                return;
            }
            UserIdentity identity = (UserIdentity) list.get(position);
            // In row mode, any kind other than 0 takes the delete path.
            if (clickKind == 0) {
                EventBus.getDefault().post(new IdentityViewEvent(identity));
            } else {
                IdentitiesFragment identitiesFragment = host;
                // The host and the identity go to the callback handed to the dialog; nothing is
                // deleted directly here.
                new ConfirmDialogHelper(identitiesFragment.requireActivity(), 0).showDeleteDialog(new MultiCaseCallback(7, identitiesFragment, identity), null);
            }
            return;
        }
        switch (clickKind) {
            case 0:
                fragment.onClickChoosePicture();
                return;
            case 1:
                fragment.onClickChoosePicture();
                return;
            case 2: {
                // The clicked view is mapped to its item view and cast, so an item that is not an
                // IdentitySecureItemView throws ClassCastException.
                IdentitySecureItemView itemView = (IdentitySecureItemView) ViewFinder.findItemView(view);
                fragment.onClickItem(itemView);
                return;
            }
            case 3: {
                IdentitySecureItemView itemView = (IdentitySecureItemView) ViewFinder.findItemView(view);
                fragment.onClickItem(itemView);
                return;
            }
            case 4: {
                IdentitySecureItemView itemView = (IdentitySecureItemView) ViewFinder.findItemView(view);
                fragment.onClickItem(itemView);
                return;
            }
            case 5: {
                IdentitySecureItemView itemView = (IdentitySecureItemView) ViewFinder.findItemView(view);
                fragment.onClickItem(itemView);
                return;
            }
            case 6: {
                IdentitySecureItemView itemView = (IdentitySecureItemView) ViewFinder.findItemView(view);
                fragment.onClickItem(itemView);
                return;
            }
            case 7: {
                IdentitySecureItemView itemView = (IdentitySecureItemView) ViewFinder.findItemView(view);
                fragment.onClickItem(itemView);
                return;
            }
            case 8: {
                IdentitySecureItemView itemView = (IdentitySecureItemView) ViewFinder.findItemView(view);
                fragment.onClickItem(itemView);
                return;
            }
            // Reached for any value outside 0 to 8, negative values included.
            default:
                fragment.onClickButtonSave();
                return;
        }
    }
}
