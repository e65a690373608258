/*
 * Opens the new-share flow in a ShareNewFragment, optionally seeded with a secure item. It closes
 * when a ShareChangedEvent arrives, after posting a navigation event for shared items.
 */
package com.dalmetix.android.ui.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.NavigationEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.share.event.ShareChangedEvent;

import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareNewActivity extends ToolbarWrappedFragmentActivity {

    public static void start(Context context, SecureItem secureItem) {
        Intent intent = new Intent(context, ShareNewActivity.class);
        // Stored as a Parcelable under keySecureItem, the key that createContentFragment reads.
        intent.putExtra("keySecureItem", (Parcelable) secureItem);
        context.startActivity(intent);
    }

    @Subscribe(priority = 100)
    public void onEvent(ShareChangedEvent event) {
        // The navigation request for shared items is posted before the activity finishes.
        EventBus.getDefault().postSticky(new NavigationEvent(ItemType.SharedItem));
        finish();
    }

    @Override
    public final Fragment createContentFragment() {
        SecureItem secureItem = getIntent().getParcelableExtra("keySecureItem");
        // Without an item the fragment gets no arguments.
        if (secureItem == null) {
            return new ShareNewFragment();
        }

        Bundle args = new Bundle();
        // Handed on as a Serializable under argSecureItem.
        args.putSerializable("argSecureItem", secureItem);
        Fragment fragment = new ShareNewFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
