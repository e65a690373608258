/*
 * Hosts the V6 read-only share view. It hands the container account and group ids from the intent
 * to ShareViewFragmentV6 and routes secure-item view and edit events to the item screens. A saved
 * item is turned into a sticky refresh event, and the screen closes on either a ShareChangedEvent
 * or an EmergencyChangedEvent. Its handlers for viewing, editing and saving items are the same as
 * those in ShareEditActivityV6, so a change to that flow has to be made in both classes.
 */
package com.dalmetix.android.v6.ui.sharing.activity;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.event.SecureItemEditEvent;
import com.dalmetix.android.event.SecureItemSavedEvent;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.ui.share.event.ShareChangedEvent;
import com.dalmetix.android.v6.ui.sharing.fragment.ShareViewFragmentV6;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus;
import unnamed.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

@StabilityInferred(parameters = 1)
public final class ShareViewActivityV6 extends ToolbarWrappedFragmentActivity {
    @Subscribe
    public final void onEvent(SecureItemViewEvent event) {
        Intrinsics.o(event, "event");
        ViewSecureItemActivity.start(this, event);
    }

    @Override
    public final Fragment createContentFragment() {
        // Neither extra is checked here: a missing account or group id is passed to the fragment
        // as null under its argument key.
        String stringExtra = getIntent().getStringExtra("extra_container_account_id");
        String stringExtra2 = getIntent().getStringExtra("extra_container_group_id");
        ShareViewFragmentV6 shareViewFragmentV6 = new ShareViewFragmentV6();
        Bundle bundle = new Bundle();
        bundle.putString("arg_container_account_id", stringExtra);
        bundle.putString("arg_container_group_id", stringExtra2);
        shareViewFragmentV6.setArguments(bundle);
        return shareViewFragmentV6;
    }

    /**
     * Runs on the main thread, removes the sticky saved event so it is handled once, then posts a
     * sticky refresh event that later subscribers still receive.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(SecureItemSavedEvent event) {
        Intrinsics.o(event, "event");
        EventBus.getDefault().removeStickyEvent(event);
        EventBus.getDefault().postSticky(new SecureItemsRefreshEvent());
    }

    @Subscribe(sticky = true)
    public final void onEvent(SecureItemEditEvent event) {
        Intrinsics.o(event, "event");
        // The sticky edit event is removed before the editor starts, so re-registering this
        // activity does not open the editor again.
        EventBus.getDefault().removeStickyEvent(event);
        SecureItemActivity.startSecureItem(this, event.secureItem);
    }

    /**
     * Both this and the EmergencyChangedEvent handler below use priority 100 and finish without
     * checking which container changed.
     */
    @Subscribe(priority = 100)
    public final void onEvent(ShareChangedEvent event) {
        Intrinsics.o(event, "event");
        finish();
    }

    @Subscribe(priority = 100)
    public final void onEvent(EmergencyChangedEvent event) {
        Intrinsics.o(event, "event");
        finish();
    }
}
