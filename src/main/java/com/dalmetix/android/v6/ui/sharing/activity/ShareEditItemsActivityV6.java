/*
 * Hosts the V6 editor for the items of a share. It reads the container id under
 * "key_container_id", the key ShareEditActivityV6 writes when it launches this screen, and hands
 * it to ShareEditItemsFragmentV6 as "ARG_CONTAINER_ID". A ShareChangedEvent closes this screen at
 * priority 100, the same as the share editor, so one event delivered to both closes both.
 */
package com.dalmetix.android.v6.ui.sharing.activity;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.ui.share.event.ShareChangedEvent;
import com.dalmetix.android.v6.ui.sharing.fragment.ShareEditItemsFragmentV6;

import unnamed.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

@StabilityInferred(parameters = 1)
public final class ShareEditItemsActivityV6 extends ToolbarWrappedFragmentActivity {
    @Subscribe(priority = 100)
    public final void onEvent(ShareChangedEvent event) {
        Intrinsics.o(event, "event");
        finish();
    }

    @Override // com.dalmetix.android.activity.ToolbarWrappedFragmentActivity
    public final Fragment createContentFragment() {
        String stringExtra = getIntent().getStringExtra("key_container_id");
        Intrinsics.l(stringExtra);
        ShareEditItemsFragmentV6 shareEditItemsFragment = new ShareEditItemsFragmentV6();
        Bundle bundle = new Bundle();
        // "ARG_CONTAINER_ID" is the argument key that ShareEditActivityV6 also uses for its
        // fragment, even though the two activities read the id from different intent keys.
        bundle.putString("ARG_CONTAINER_ID", stringExtra);
        shareEditItemsFragment.setArguments(bundle);
        return shareEditItemsFragment;
    }
}
