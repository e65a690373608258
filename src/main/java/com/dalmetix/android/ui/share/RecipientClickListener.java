/*
 * Routes a tap on a recipient row to whichever of the two share editors owns this listener. Each
 * constructor sets one fragment and leaves the other null, and the click handler picks its path by
 * which one is set. The v6 editor is reached through an EventBus RecipientEditEvent. The older
 * editor runs an EditRecipientBlock through un0.V with the fragment's view lifecycle scope.
 */
package com.dalmetix.android.ui.share;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.ui.share.event.RecipientEditEvent;
import com.dalmetix.android.ui.share.model.RecipientItem$ViewHolder;
import com.dalmetix.android.ui.share.model.RecipientSwipeItem;
import com.dalmetix.android.v6.ui.sharing.fragment.ShareEditFragmentV6;
import com.mikepenz.fastadapter.FastAdapter;

import org.greenrobot.eventbus.EventBus;

import unnamed.cf3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.un0;
import unnamed.vv1;

public final class RecipientClickListener extends cf3 {
    public final ShareEditFragment fragment;
    public final ShareEditFragmentV6 fragmentV6;

    public RecipientClickListener(ShareEditFragment shareEditFragment) {
        this.fragment = shareEditFragment;
        this.fragmentV6 = null;
    }

    public RecipientClickListener(ShareEditFragmentV6 shareEditFragment) {
        this.fragment = null;
        this.fragmentV6 = shareEditFragment;
    }

    @Override
    public View onBind(RecyclerView.ViewHolder holder) {
        // The returned content view is the part of the row that takes clicks; any other holder
        // type gives null.
        return holder instanceof RecipientItem$ViewHolder ? ((RecipientItem$ViewHolder) holder).contentView : null;
    }

    @Override
    public final void c(View view, int position, FastAdapter fastAdapter, vv1 item) {
        // The cast throws ClassCastException if the adapter hands over an item that is not a
        // RecipientSwipeItem.
        RecipientSwipeItem shareItem = (RecipientSwipeItem) item;
        Intrinsics.checkNotNullParameter(view, "v");
        // The v6 editor holds its recipients itself: the recipient's editor opens with no v5 share.
        if (fragmentV6 != null) {
            EventBus.getDefault().post(new RecipientEditEvent(shareItem.recipient, null));
            return;
        }
        // Reaching this line means fragmentV6 is null, so this listener came from the
        // ShareEditFragment constructor.
        ShareEditFragment shareEditFragment = this.fragment;
        LifecycleOwner viewLifecycleOwner = shareEditFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        un0.V(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new EditRecipientBlock(shareEditFragment, shareItem.recipient), 3);
    }
}
