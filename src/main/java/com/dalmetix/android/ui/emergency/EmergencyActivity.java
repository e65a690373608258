/*
 * Hosts EmergencyFragment and turns bus events into navigation. With ThreadMode.MAIN, every
 * handler runs on the main thread. The share-view handler starts ShareViewActivity. The sticky
 * handlers remove their event first, because EventBus would otherwise deliver a stored sticky
 * event again to each later subscriber. They then open the new or edit screen, or answer an
 * EmergencyChangedEvent with a sticky EmergenciesRefreshEvent. NavigationEvent is removed only for
 * EmergencyContact and triggers no other action.
 */
package com.dalmetix.android.ui.emergency;

import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.event.NavigationEvent;
import com.dalmetix.android.event.ShareViewEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.emergency.event.EmergenciesRefreshEvent;
import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent;
import com.dalmetix.android.ui.emergency.event.EmergencyEditEvent;
import com.dalmetix.android.ui.emergency.event.EmergencyNewEvent;
import com.dalmetix.android.ui.share.ShareViewActivity;
import com.dalmetix.android.v6.ui.emergency.event.EmergencyEditEventV6;
import com.dalmetix.android.v6.ui.emergency.main.EmergencyFragment;
import com.dalmetix.android.v6.ui.sharing.activity.EmergencyEditActivityV6;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EmergencyActivity extends ToolbarWrappedFragmentActivity {

    @Override
    public final Fragment createContentFragment() {
        return new EmergencyFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareViewEvent event) {
        Share share = event.share;
        // A null share makes this throw before any Intent is built.
        Intrinsics.checkNotNullParameter(share, "share");
        Intent intent = new Intent(this, ShareViewActivity.class);
        // The Share is passed as a Parcelable under the key "EXTRA_SHARE".
        intent.putExtra("EXTRA_SHARE", (Parcelable) share);
        this.startActivity(intent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(NavigationEvent event) {
        // Only EmergencyContact navigation events are passed to EventBus.getDefault().removeStickyEvent; all others are left
        // untouched.
        if (event.itemType != ItemType.EmergencyContact) {
            // Other navigation events stay sticky, so later subscribers still receive them.
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EmergencyNewEvent event) {
        // Each sticky handler passes its event to EventBus.getDefault().removeStickyEvent before acting on it.
        EventBus.getDefault().removeStickyEvent(event);
        Intent intent = new Intent(this, EmergencyNewActivity.class);
        // The value is put under EmergencyNewActivity.KEY_SOURCE, which that activity reads back
        // as a Serializable EmergencySource.
        intent.putExtra(EmergencyNewActivity.KEY_SOURCE, event.source);
        this.startActivity(intent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EmergencyEditEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        Share share = event.share;
        Intent intent = new Intent(this, EmergencyEditActivity.class);
        // The value is put under KEY_SHARE, whose value is "keyShare", the same key
        // EmergencyEditActivity reads in createContentFragment.
        intent.putExtra(EmergencyEditActivity.KEY_SHARE, (Parcelable) share);
        this.startActivity(intent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EmergencyEditEventV6 event) {
        EventBus.getDefault().removeStickyEvent(event);
        String containerId = event.receiverContainerAccountId;
        // A null container id throws here, so the V6 edit screen is never started without one.
        Intrinsics.checkNotNullParameter(containerId, "containerId");
        Intent intent = new Intent(this, EmergencyEditActivityV6.class);
        intent.putExtra("extra_container_account_id", containerId);
        this.startActivity(intent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EmergencyChangedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // A change is answered by handing a fresh EmergenciesRefreshEvent to EventBus.getDefault().postSticky, not by
        // forwarding the original event.
        EmergenciesRefreshEvent refreshEvent = new EmergenciesRefreshEvent();
        EventBus.getDefault().postSticky(refreshEvent);
    }
}
