/*
 * Hosts ShareEditFragment for one share and routes its EventBus events to other screens. The
 * ShareBatch from the launching intent is copied into the fragment's arguments. Item, recipient
 * and secure item events each start the matching activity with the event's data, and a
 * ShareChangedEvent finishes this one. Two sticky events are removed as they are handled, and a
 * saved secure item is turned into a sticky refresh event.
 */
package com.dalmetix.android.ui.share;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.event.SecureItemEditEvent;
import com.dalmetix.android.event.SecureItemSavedEvent;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.event.ShareEditItemsEvent;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.ui.share.event.RecipientEditEvent;
import com.dalmetix.android.ui.share.event.RecipientNewEvent;
import com.dalmetix.android.ui.share.event.ShareChangedEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus;
import unnamed.IntentExtras;
import unnamed.Intrinsics;
import unnamed.RecipientsEditEvent;
import org.greenrobot.eventbus.Subscribe;

@StabilityInferred(parameters = 1)
public final class ShareEditActivity extends ToolbarWrappedFragmentActivity {
    @Override
    public final Fragment createContentFragment() {
        Object obj = null;
        Intent intent = getIntent();
        Intrinsics.n(intent, "getIntent(...)");
        // Same version split as ShareAddItemsActivity: IntentExtras above API 33, and otherwise
        // getParcelableExtra with any non-ShareBatch value turned into null.
        if (Build.VERSION.SDK_INT > 33) {
            obj = IntentExtras.readShareBatch(intent);
        } else {
            obj = intent.getParcelableExtra("keyShareBatch");
            if (!(obj instanceof ShareBatch)) {
                obj = null;
            }
        }
        Intrinsics.l(obj);
        ShareBatch shareBatch = (ShareBatch) obj;
        Bundle bundle = new Bundle();
        bundle.putParcelable("keyShareBatch", shareBatch);
        Fragment shareEditFragment = new ShareEditFragment();
        shareEditFragment.setArguments(bundle);
        return shareEditFragment;
    }

    /**
     * Priority 100 puts this ahead of lower-priority subscribers before the activity finishes.
     */
    @Subscribe(priority = 100)
    public final void onEvent(ShareChangedEvent event) {
        Intrinsics.o(event, "event");
        finish();
    }

    @Subscribe
    public final void onEvent(ShareEditItemsEvent event) {
        Intrinsics.o(event, "event");
        EditShareItemsActivity.start(this, event.shareId, event.sharedItems, event.itemIds);
    }

    /**
     * RecipientsEditFragment posts this event with its profile and the emails of its account rows.
     */
    @Subscribe
    public final void onEvent(RecipientNewEvent event) {
        Intrinsics.o(event, "event");
        ArrayList recipients = event.recipients;
        RecipientNewActivity.start(this, event.profile, recipients);
    }

    @Subscribe
    public final void onEvent(RecipientEditEvent event) {
        Intrinsics.o(event, "event");
        RecipientEditActivity.start(this, event.recipient, event.share);
    }

    @Subscribe
    public final void onEvent(RecipientsEditEvent event) {
        Intrinsics.o(event, "event");
        ArrayList recipients = event.recipients;
        RecipientsEditActivity.start(this, event.profile, recipients);
    }

    @Subscribe
    public final void onEvent(SecureItemViewEvent event) {
        Intrinsics.o(event, "event");
        ViewSecureItemActivity.start(this, event);
    }

    /**
     * The sticky event is removed before the editor starts, so a later registration does not
     * deliver it again and reopen the editor.
     */
    @Subscribe(sticky = true)
    public final void onEvent(SecureItemEditEvent event) {
        Intrinsics.o(event, "event");
        EventBus bus = EventBus.getDefault();
        bus.removeStickyEvent(event);
        SecureItemActivity.startSecureItem(this, event.secureItem);
    }

    /**
     * Runs on the main thread. The saved event is consumed and replaced by a sticky
     * SecureItemsRefreshEvent, so screens that register later still receive the refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(SecureItemSavedEvent event) {
        EventBus bus = EventBus.getDefault();
        bus.removeStickyEvent(event);
        EventBus.getDefault().postSticky(new SecureItemsRefreshEvent());
    }
}
