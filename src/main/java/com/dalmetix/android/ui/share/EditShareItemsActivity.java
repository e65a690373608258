/*
 * Hosts the share-items screen in edit mode. start packs a profile id, a SharedItems value and the
 * selected item ids into an Intent. createContentFragment reads the same three keys back, so the
 * key strings must match in both places. The activity closes itself when a
 * ShareIndividualItemsResultEvent reaches its subscriber.
 */
package com.dalmetix.android.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.ui.auth.activity.AutoLockActivity;
import com.dalmetix.android.ui.share.event.ShareIndividualItemsResultEvent;
import com.dalmetix.android.ui.share.model.ShareType;
import com.dalmetix.android.ui.share.model.SharedItems;

import org.greenrobot.eventbus.Subscribe;

public class EditShareItemsActivity extends ToolbarWrappedFragmentActivity {

    public static void start(
            AutoLockActivity context, String profileId, SharedItems sharedItems, String[] itemIds) {
        Intent intent = new Intent(context, EditShareItemsActivity.class);
        intent.putExtra("extraSharedItems", sharedItems);
        intent.putExtra("extraSelectedIds", itemIds);
        intent.putExtra("extraProfileId", profileId);

        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before super.onCreate, because a feature cannot be
        // requested once the content view has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Fragment createContentFragment() {
        String[] itemIds = getActivityIntent().getStringArrayExtra("extraSelectedIds");
        SharedItems items = (SharedItems) getActivityIntent().getSerializableExtra("extraSharedItems");
        String profileId = getActivityIntent().getStringExtra("extraProfileId");

        // Only SharedItems.INDIVIDUAL builds the real ShareItemsFragment, in EDIT mode with the
        // STANDARD share type. Any other value, including a missing extra (null), falls through to
        // an empty Fragment.
        if (items == SharedItems.INDIVIDUAL) {
            return ShareItemsFragment.newInstance(ShareType.STANDARD, ShareItemsFragment.Mode.EDIT, profileId, itemIds);
        }

        return new Fragment();
    }

    /**
     * Priority 100 puts this subscriber ahead of lower-priority subscribers to the same event. It
     * closes the editor once the result has been posted.
     */
    @Subscribe(priority = 100)
    public void onEvent(ShareIndividualItemsResultEvent event) {
        finish();
    }

}
