/*
 * Shows a ShareListFragment for the batch of a Share passed in the start intent, and reacts to bus
 * events. It opens item views and editors, turns saved-item events into refresh events, and
 * finishes when a share or emergency access changes.
 */
package com.dalmetix.android.ui.share;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.event.SecureItemEditEvent;
import com.dalmetix.android.event.SecureItemSavedEvent;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.ui.share.event.ShareChangedEvent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.IntentExtras;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;

@StabilityInferred(parameters = 1)
public final class ShareViewActivity extends ToolbarWrappedFragmentActivity {
    
    @Subscribe
    public final void onEvent(SecureItemViewEvent event) {
        ViewSecureItemActivity.start(this, event);
    }

    @Override
    public final Fragment createContentFragment() {
        Intent intent = getIntent();
        Parcelable parcelable;
        // From SDK 34 up the share is read through IntentExtras.readShare; below that through
        // getParcelableExtra, where a value that is not a Share becomes null.
        if (Build.VERSION.SDK_INT > 33) {
            parcelable = (Parcelable) IntentExtras.readShare(intent);
        } else {
            Parcelable parcelableExtra = intent.getParcelableExtra("EXTRA_SHARE");
            parcelable = (Share) (!(parcelableExtra instanceof Share) ? null : parcelableExtra);
        }
        Share item = (Share) parcelable;
        if (item == null) {
            // With no share in the intent, no content fragment is created.
            return null;
        }
        ShareBatch shareBatch = item.getShareBatch();
        Bundle args = new Bundle();
        // The fragment receives the share's batch, not the share itself, under ARG_SHARE_BATCH.
        args.putParcelable("ARG_SHARE_BATCH", shareBatch);
        Fragment shareListFragment = new ShareListFragment();
        shareListFragment.setArguments(args);
        return shareListFragment;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(SecureItemSavedEvent event) {
        // The sticky saved event is removed before a sticky refresh event is posted in its place,
        // and this handler runs on the main thread.
        EventBus.getDefault().removeStickyEvent(event);
        EventBus.getDefault().postSticky(new SecureItemsRefreshEvent());
    }

    @Subscribe(sticky = true)
    public final void onEvent(SecureItemEditEvent event) {
        // The edit event is removed before the editor is opened for its secureItem.
        EventBus.getDefault().removeStickyEvent(event);
        SecureItemActivity.startSecureItem(this, event.secureItem);
    }

    @Subscribe(priority = 100)
    public final void onEvent(ShareChangedEvent event) {
        finish();
    }

    @Subscribe(priority = 100)
    public final void onEvent(EmergencyChangedEvent event) {
        finish();
    }
}
