/*
 * Hosts ShareAddItemsFragment for adding items to a share, then moves on to
 * ShareAddFoldersFragment once items are chosen. The ShareBatch from the launching intent is
 * copied into the fragment's arguments under the same key. An AddItemsToShareEvent replaces the
 * content with the folders step, and a ShareChangedEvent closes the activity.
 */
package com.dalmetix.android.ui.share;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.activity.WrappedFragmentActivity;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.ui.share.event.AddItemsToShareEvent;
import com.dalmetix.android.ui.share.event.ShareChangedEvent;

import java.util.ArrayList;

import unnamed.IntentExtras;
import unnamed.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

@StabilityInferred(parameters = 1)
public final class ShareAddItemsActivity extends ToolbarWrappedFragmentActivity {
    @Override
    public final Fragment createContentFragment() {
        Object obj = null;
        Intent intent = getIntent();
        Intrinsics.n(intent, "getIntent(...)");
        // Above API 33 the batch is read through IntentExtras. Older versions use the untyped
        // getParcelableExtra and drop any value that is not a ShareBatch, so shareBatch may be
        // null and is passed on as null.
        if (Build.VERSION.SDK_INT > 33) {
            obj = IntentExtras.readShareBatch(intent);
        } else {
            obj = intent.getParcelableExtra("keyShareBatch");
            if (!(obj instanceof ShareBatch)) {
                obj = null;
            }
        }
        ShareBatch shareBatch = (ShareBatch) obj;
        Bundle bundle = new Bundle();
        bundle.putParcelable("keyShareBatch", shareBatch);
        Fragment shareAddItemsFragment = new ShareAddItemsFragment();
        shareAddItemsFragment.setArguments(bundle);
        return shareAddItemsFragment;
    }

    @Subscribe
    public final void onEvent(AddItemsToShareEvent event) {
        Intrinsics.o(event, "event");
        ShareBatch shareBatch = event.batch;
        Intrinsics.n(shareBatch, "getShareBatch(...)");
        // event.items goes under ARG_FOLDERS and event.recipients under ARG_SECURE_ITEMS, next to
        // the batch under ARG_SHARE_BATCH.
        ArrayList folders = event.items;
        ArrayList secureItems = event.recipients;
        Fragment shareAddFoldersFragment = new ShareAddFoldersFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_SHARE_BATCH", shareBatch);
        bundle.putParcelableArrayList("ARG_FOLDERS", folders);
        bundle.putParcelableArrayList("ARG_SECURE_ITEMS", secureItems);
        shareAddFoldersFragment.setArguments(bundle);
        WrappedFragmentActivity.replaceFragment(this, shareAddFoldersFragment);
    }

    /**
     * Priority 100 makes EventBus deliver this ahead of lower-priority subscribers in the same
     * thread mode, and the activity then finishes.
     */
    @Subscribe(priority = 100)
    public final void onEvent(ShareChangedEvent event) {
        Intrinsics.o(event, "event");
        finish();
    }
}
