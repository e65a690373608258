/*
 * Hosts the V6 share editor and acts as its navigator. It passes the container id from the intent
 * to ShareEditFragmentV6, then turns bus events into screen launches: editing the share's items
 * opens ShareEditItemsActivityV6, and the recipient events open the matching recipient screens.
 * Secure-item view and edit events open item screens, a saved item is turned into a sticky refresh
 * event, and a ShareChangedEvent closes the editor. The sticky subscribers remove their event
 * before acting, so the same event is not handled again when a subscriber registers later.
 */
package com.dalmetix.android.v6.ui.sharing.activity;

import android.content.Intent;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.event.SecureItemEditEvent;
import com.dalmetix.android.event.SecureItemSavedEvent;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.event.ShareEditItemsEvent;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.ui.share.EditShareItemsActivity;
import com.dalmetix.android.ui.share.RecipientEditActivity;
import com.dalmetix.android.ui.share.RecipientNewActivity;
import com.dalmetix.android.ui.share.RecipientsEditActivity;
import com.dalmetix.android.ui.share.event.RecipientEditEvent;
import com.dalmetix.android.ui.share.event.RecipientNewEvent;
import com.dalmetix.android.ui.share.event.ShareChangedEvent;
import com.dalmetix.android.v6.ui.sharing.fragment.ShareEditFragmentV6;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus;
import unnamed.Intrinsics;
import unnamed.RecipientsEditEvent;
import org.greenrobot.eventbus.Subscribe;

@StabilityInferred(parameters = 1)
public final class ShareEditActivityV6 extends ToolbarWrappedFragmentActivity {
    /**
     * Priority 100 lets this subscriber receive the event ahead of lower-priority subscribers in
     * the same thread mode. No thread mode is given, so finish() runs on whichever thread posted
     * the event.
     */
    @Subscribe(priority = 100)
    public final void onEvent(ShareChangedEvent event) {
        Intrinsics.o(event, "event");
        finish();
    }

    @Override // com.dalmetix.android.activity.ToolbarWrappedFragmentActivity
    public final Fragment createContentFragment() {
        // The intent key "EXTRA_CONTAINER_ID" and the argument key "ARG_CONTAINER_ID" differ; the
        // fragment is given the argument key.
        String stringExtra = getIntent().getStringExtra("EXTRA_CONTAINER_ID");
        Intrinsics.l(stringExtra);
        Bundle bundle = new Bundle();
        bundle.putString("ARG_CONTAINER_ID", stringExtra);
        Fragment shareEditFragmentV6 = new ShareEditFragmentV6();
        shareEditFragmentV6.setArguments(bundle);
        return shareEditFragmentV6;
    }

    @Subscribe
    public final void onEvent(ShareEditItemsEvent event) {
        Intrinsics.o(event, "event");
        // The v6 editor posts the container id: its items are edited in the v6 item editor.
        Intent intent = new Intent(this, ShareEditItemsActivityV6.class);
        // "key_container_id" is the same extra that ShareEditItemsActivityV6.createContentFragment
        // reads, so the two keys must stay identical.
        intent.putExtra("key_container_id", event.shareId);
        startActivity(intent);
    }

    @Subscribe
    public final void onEvent(RecipientNewEvent event) {
        Intrinsics.o(event, "event");
        // The profile and current recipient list travel with the event, so the new-recipient
        // screen gets them directly from the event.
        RecipientNewActivity.start(this, event.profile, event.recipients);
    }

    @Subscribe
    public final void onEvent(RecipientEditEvent event) {
        Intrinsics.o(event, "event");
        RecipientEditActivity.start(this, event.recipient, event.share);
    }

    @Subscribe
    public final void onEvent(RecipientsEditEvent event) {
        Intrinsics.o(event, "event");
        RecipientsEditActivity.start(this, event.profile, event.recipients);
    }

    @Subscribe
    public final void onEvent(SecureItemViewEvent event) {
        Intrinsics.o(event, "event");
        ViewSecureItemActivity.start(this, event);
    }

    @Subscribe(sticky = true)
    public final void onEvent(SecureItemEditEvent event) {
        Intrinsics.o(event, "event");
        // Removing the sticky event first keeps the bus from replaying it to a subscriber
        // registered later, which would open the item editor a second time.
        EventBus.getDefault().removeStickyEvent(event);
        SecureItemActivity.startSecureItem(this, event.secureItem);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(SecureItemSavedEvent event) {
        // The saved event is consumed and replaced by a sticky SecureItemsRefreshEvent, so a list
        // that subscribes after this point still receives the refresh request.
        EventBus.getDefault().removeStickyEvent(event);
        EventBus.getDefault().postSticky(new SecureItemsRefreshEvent());
    }
}
